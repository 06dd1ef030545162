/*
 * Binds the custom_marker_layout tree, whose RelativeLayout root holds a card, a text view, an
 * inner RelativeLayout and a circular image. inflate always inflates detached and then hands the
 * root to bind. bind casts the root, looks up the four children, and either builds the binding or
 * throws naming the first absent ID. Callers read the public fields directly, and getRoot returns
 * the same object as customMarkerView.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravex.utrackme.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CustomMarkerLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same instance as rootView: bind assigns the root itself here, so it is always present.
     */
    @NonNull
    public final RelativeLayout customMarkerView;

    @NonNull
    public final CardView cvUserLetter;

    @NonNull
    public final RelativeLayout rlCustomMarkerDp;

    @NonNull
    public final TextView tvUserLetter;

    /**
     * Filled from the resource ID user_dp, so a missing image is reported under that entry name,
     * not userDp.
     */
    @NonNull
    public final CircleImageView userDp;

    private CustomMarkerLayoutBinding(@NonNull RelativeLayout rootView,
                                      @NonNull RelativeLayout customMarkerView, @NonNull CardView cvUserLetter,
                                      @NonNull RelativeLayout rlCustomMarkerDp, @NonNull TextView tvUserLetter,
                                      @NonNull CircleImageView userDp) {
        this.rootView = rootView;
        this.customMarkerView = customMarkerView;
        this.cvUserLetter = cvUserLetter;
        this.rlCustomMarkerDp = rlCustomMarkerDp;
        this.tvUserLetter = tvUserLetter;
        this.userDp = userDp;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout root itself, which bind casts to RelativeLayout.
        // Attaching is done by hand below, and then parent must not be null.
        View root = inflater.inflate(R.layout.custom_marker_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomMarkerLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The root is taken as is rather than found by ID, since findChildViewById searches
            // only below the given view. A root that is not a RelativeLayout fails here with
            // ClassCastException before any lookup runs.
            RelativeLayout customMarkerView = (RelativeLayout) rootView;

            id = R.id.cvUserLetter;
            CardView cvUserLetter = ViewBindings.findChildViewById(rootView, id);
            if (cvUserLetter == null) {
                break missingId;
            }

            id = R.id.rlCustomMarkerDp;
            RelativeLayout rlCustomMarkerDp = ViewBindings.findChildViewById(rootView, id);
            if (rlCustomMarkerDp == null) {
                break missingId;
            }

            id = R.id.tvUserLetter;
            TextView tvUserLetter = ViewBindings.findChildViewById(rootView, id);
            if (tvUserLetter == null) {
                break missingId;
            }

            // Looked up last, so if this view and an earlier child are both absent, the earlier
            // one's ID is reported.
            id = R.id.user_dp;
            CircleImageView userDp = ViewBindings.findChildViewById(rootView, id);
            if (userDp == null) {
                break missingId;
            }

            return new CustomMarkerLayoutBinding((RelativeLayout) rootView, customMarkerView,
                    cvUserLetter, rlCustomMarkerDp, tvUserLetter, userDp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
