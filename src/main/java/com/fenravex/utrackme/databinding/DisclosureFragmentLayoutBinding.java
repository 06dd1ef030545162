/*
 * Binds disclosure_fragment_layout: a ScrollView root with one image and five text views. Both
 * inflate overloads inflate the layout detached and pass its root to bind. bind finds the six
 * children in a fixed order and builds the binding only when all of them exist; otherwise it
 * throws a NullPointerException naming the first ID it could not find. Since the constructor is
 * private, every instance holds six non-null views alongside the root.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravex.utrackme.R;

public final class DisclosureFragmentLayoutBinding implements ViewBinding {
    /**
     * The ScrollView returned by getRoot; the views found in bind are its descendants.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView ivWalkthrough2;

    @NonNull
    public final TextView tvWalkthroughFinalPrivacy;

    @NonNull
    public final TextView tvWalkthroughFinalPrivacyLabel;

    @NonNull
    public final TextView tvWalkthroughFinalWebsite;

    @NonNull
    public final TextView tvWalkthroughMessage;

    @NonNull
    public final TextView tvWalkthroughTitle;

    /**
     * Private, so bind is the only caller, and every field has been checked non-null before it
     * runs.
     */
    private DisclosureFragmentLayoutBinding(@NonNull ScrollView rootView,
                                            @NonNull ImageView ivWalkthrough2,
                                            @NonNull TextView tvWalkthroughFinalPrivacy,
                                            @NonNull TextView tvWalkthroughFinalPrivacyLabel,
                                            @NonNull TextView tvWalkthroughFinalWebsite,
                                            @NonNull TextView tvWalkthroughMessage,
                                            @NonNull TextView tvWalkthroughTitle) {
        this.rootView = rootView;
        this.ivWalkthrough2 = ivWalkthrough2;
        this.tvWalkthroughFinalPrivacy = tvWalkthroughFinalPrivacy;
        this.tvWalkthroughFinalPrivacyLabel = tvWalkthroughFinalPrivacyLabel;
        this.tvWalkthroughFinalWebsite = tvWalkthroughFinalWebsite;
        this.tvWalkthroughMessage = tvWalkthroughMessage;
        this.tvWalkthroughTitle = tvWalkthroughTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DisclosureFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached inflate with no parent; the caller must attach getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DisclosureFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the ScrollView itself rather than parent, and
        // bind then casts it. If attachToParent is true while parent is null, addView below
        // throws.
        View root = inflater.inflate(R.layout.disclosure_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DisclosureFragmentLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Leaving this block early skips the return, so the code after it runs only when some
        // lookup came back null, with id still holding that lookup's ID.
        missingId: {
            // Lookups run top to bottom: if both the image and the title are absent, only the
            // image's ID appears in the exception.
            id = R.id.ivWalkthrough2;
            ImageView ivWalkthrough2 = ViewBindings.findChildViewById(rootView, id);
            if (ivWalkthrough2 == null) {
                break missingId;
            }

            id = R.id.tvWalkthroughFinalPrivacy;
            TextView tvWalkthroughFinalPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvWalkthroughFinalPrivacy == null) {
                break missingId;
            }

            id = R.id.tvWalkthroughFinalPrivacyLabel;
            TextView tvWalkthroughFinalPrivacyLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvWalkthroughFinalPrivacyLabel == null) {
                break missingId;
            }

            id = R.id.tvWalkthroughFinalWebsite;
            TextView tvWalkthroughFinalWebsite = ViewBindings.findChildViewById(rootView, id);
            if (tvWalkthroughFinalWebsite == null) {
                break missingId;
            }

            id = R.id.tvWalkthroughMessage;
            TextView tvWalkthroughMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvWalkthroughMessage == null) {
                break missingId;
            }

            id = R.id.tvWalkthroughTitle;
            TextView tvWalkthroughTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWalkthroughTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ScrollView; any other root type throws
            // ClassCastException here even though all children were found.
            return new DisclosureFragmentLayoutBinding((ScrollView) rootView, ivWalkthrough2,
                    tvWalkthroughFinalPrivacy, tvWalkthroughFinalPrivacyLabel,
                    tvWalkthroughFinalWebsite, tvWalkthroughMessage, tvWalkthroughTitle);
        }
        // For a missing title this reads "Missing required view with ID:
        // com.fenravex.utrackme:id/tvWalkthroughTitle".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
