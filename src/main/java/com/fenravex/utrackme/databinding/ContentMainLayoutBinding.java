/*
 * Holds typed references to the content_main_layout view tree: a ConstraintLayout root with one
 * required FragmentContainerView child. Both inflate overloads end in bind, which finds the child
 * and builds the instance through the private constructor, so every instance holds non-null views.
 * getRoot returns the root so it can be used as a content view or added elsewhere.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravex.utrackme.R;

public final class ContentMainLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView navHostFragment;

    /**
     * Private so that bind is the only way to create an instance, which keeps both fields
     * non-null.
     */
    private ContentMainLayoutBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without layout params from any container and is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so inflate returns the layout's own root, not the
        // parent, and bind needs that root; attaching is done separately below. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.content_main_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentMainLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.navHostFragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }

            return new ContentMainLayoutBinding((ConstraintLayout) rootView, navHostFragment);
        }
        // The message carries the full resource name, e.g.
        // "com.fenravex.utrackme:id/navHostFragment", not the integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
