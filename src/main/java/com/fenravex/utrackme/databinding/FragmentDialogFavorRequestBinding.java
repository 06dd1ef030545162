/*
 * Binds fragment_dialog_favor_request: a ConstraintLayout root with one button and one text view.
 * inflate always inflates detached, optionally adds the root to parent, and calls bind. bind finds
 * both children and builds the binding, or throws a NullPointerException naming the first missing
 * ID. Because the constructor is private, every instance holds both views non-null.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravex.utrackme.R;

public final class FragmentDialogFavorRequestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnFavorRequest;

    @NonNull
    public final TextView tvFavorRequest;

    private FragmentDialogFavorRequestBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull Button btnFavorRequest,
                                              @NonNull TextView tvFavorRequest) {
        this.rootView = rootView;
        this.btnFavorRequest = btnFavorRequest;
        this.tvFavorRequest = tvFavorRequest;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogFavorRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the caller gets a detached tree and must add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogFavorRequestBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return this layout's root rather than parent, and bind casts
        // that root. If attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_dialog_favor_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogFavorRequestBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The button is checked first, so if both views are absent, the button's ID is the one
            // reported.
            id = R.id.btnFavorRequest;
            Button btnFavorRequest = ViewBindings.findChildViewById(rootView, id);
            if (btnFavorRequest == null) {
                break missingId;
            }

            id = R.id.tvFavorRequest;
            TextView tvFavorRequest = ViewBindings.findChildViewById(rootView, id);
            if (tvFavorRequest == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException.
            return new FragmentDialogFavorRequestBinding((ConstraintLayout) rootView,
                    btnFavorRequest, tvFavorRequest);
        }
        // id names whichever lookup came back null, e.g. "com.fenravex.utrackme:id/tvFavorRequest".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
