/*
 * Binds the cv_user_info layout, which exposes only its ConstraintLayout root and no child views.
 * inflate always inflates detached, optionally adds the root to parent, then calls bind, which
 * only null-checks and casts the root.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenravex.utrackme.R;

public final class CvUserInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private CvUserInfoBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CvUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CvUserInfoBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cv_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CvUserInfoBinding bind(@NonNull View rootView) {
        // The only check: with no children to find, a null root is the only failure reported as
        // NullPointerException, with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        return new CvUserInfoBinding((ConstraintLayout) rootView);
    }
}
