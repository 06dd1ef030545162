/*
 * Binds feedback_dialog_fragment, a ConstraintLayout holding an image, a text view, an EditText, a
 * TextInputLayout and two buttons. Each inflate call inflates the layout detached, optionally adds
 * the root to parent, and hands it to bind. bind looks up all six children in order and returns a
 * binding only when each is present. Otherwise it throws a NullPointerException whose message
 * names the first absent ID. Callers then read the public fields.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.fenravex.utrackme.R;

public final class FeedbackDialogFragmentBinding implements ViewBinding {
    /**
     * Root of the inflated tree; getRoot returns it, and every field below is one of its
     * descendants.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnDismissfeedback;

    @NonNull
    public final MaterialButton btnSendfeedback;

    /**
     * Found by its own ID anywhere below the root, separately from inputLayoutFeedback, so either
     * can be missing on its own.
     */
    @NonNull
    public final EditText etFeedbackContent;

    /**
     * Bound from the resource ID input_layout_feedback; that snake-case entry, not the field name,
     * appears in the exception when the view is absent.
     */
    @NonNull
    public final TextInputLayout inputLayoutFeedback;

    @NonNull
    public final ImageView ivFeedbackDialog;

    @NonNull
    public final TextView tvFeedbackText;

    /**
     * Private: instances come only from bind, which has checked all six views.
     */
    private FeedbackDialogFragmentBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull MaterialButton btnDismissfeedback,
                                          @NonNull MaterialButton btnSendfeedback,
                                          @NonNull EditText etFeedbackContent,
                                          @NonNull TextInputLayout inputLayoutFeedback,
                                          @NonNull ImageView ivFeedbackDialog,
                                          @NonNull TextView tvFeedbackText) {
        this.rootView = rootView;
        this.btnDismissfeedback = btnDismissfeedback;
        this.btnSendfeedback = btnSendfeedback;
        this.etFeedbackContent = etFeedbackContent;
        this.inputLayoutFeedback = inputLayoutFeedback;
        this.ivFeedbackDialog = ivFeedbackDialog;
        this.tvFeedbackText = tvFeedbackText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent: nothing is attached and no container layout params
        // are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout root instead of parent, so bind receives the
        // ConstraintLayout it casts. Attaching happens next and requires parent to be non-null.
        View root = inflater.inflate(R.layout.feedback_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackDialogFragmentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.btnDismissfeedback;
            MaterialButton btnDismissfeedback = ViewBindings.findChildViewById(rootView, id);
            if (btnDismissfeedback == null) {
                break missingId;
            }

            id = R.id.btnSendfeedback;
            MaterialButton btnSendfeedback = ViewBindings.findChildViewById(rootView, id);
            if (btnSendfeedback == null) {
                break missingId;
            }

            id = R.id.etFeedbackContent;
            EditText etFeedbackContent = ViewBindings.findChildViewById(rootView, id);
            if (etFeedbackContent == null) {
                break missingId;
            }

            // Example: with this view absent, the message ends "id/input_layout_feedback", and
            // ivFeedbackDialog and tvFeedbackText are never looked up.
            id = R.id.input_layout_feedback;
            TextInputLayout inputLayoutFeedback = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutFeedback == null) {
                break missingId;
            }

            id = R.id.ivFeedbackDialog;
            ImageView ivFeedbackDialog = ViewBindings.findChildViewById(rootView, id);
            if (ivFeedbackDialog == null) {
                break missingId;
            }

            id = R.id.tvFeedbackText;
            TextView tvFeedbackText = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedbackText == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new FeedbackDialogFragmentBinding((ConstraintLayout) rootView,
                    btnDismissfeedback, btnSendfeedback, etFeedbackContent, inputLayoutFeedback,
                    ivFeedbackDialog, tvFeedbackText);
        }
        // getResourceName gives "package:type/entry", e.g.
        // "com.fenravex.utrackme:id/etFeedbackContent".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
