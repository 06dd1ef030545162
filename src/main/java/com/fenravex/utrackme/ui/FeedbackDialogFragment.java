/*
 * Builds a feedback dialog from a generated view binding with two buttons: send posts the typed
 * text through Utils.postFeedback and then closes the dialog, and the other button only closes it.
 * The post's success and failure callbacks only log, and dismiss is called right after
 * postFeedback returns rather than from either callback.
 */
package com.fenravex.utrackme.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fenravex.utrackme.R;
import com.fenravex.utrackme.databinding.FeedbackDialogFragmentBinding;
import com.fenravex.utrackme.interfaces.PostListener;
import com.fenravex.utrackme.utils.Utils;

public class FeedbackDialogFragment extends DialogFragment {
    private FeedbackDialogFragmentBinding binding;
    private String TAG = "CodeDialogFragment";

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        binding = FeedbackDialogFragmentBinding
                .inflate(LayoutInflater.from(getContext()));
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(binding.getRoot());
        binding.btnSendfeedback.setOnClickListener(v -> {
            // TextUtils.isEmpty covers both null and empty text, so an empty box leaves the dialog
            // open and sends nothing.
            if (!TextUtils.isEmpty(binding.etFeedbackContent.getText())) {
                Log.d(TAG, "onCreateDialog: ");
                Utils.postFeedback(getActivity(), binding.etFeedbackContent.getText().toString(), new PostListener() {
                    @Override
                    public void success(String msg) {
                        Log.d(TAG, "success: ");
                    }

                    @Override
                    public void failed(String msg) {
                        Log.d(TAG, "failed: ");
                    }
                });
                FeedbackDialogFragment.this.dismiss();
            }
        });
        binding.btnDismissfeedback.setOnClickListener(v -> FeedbackDialogFragment.this.dismiss());

        Dialog dialog = builder.create();
        // The slide animation is set on the window of the dialog that builder.create() produced,
        // so this step has to follow create().
        dialog.getWindow().getAttributes().windowAnimations = R.style.MyDialogSlide;
        return dialog;
    }

    @Override
    public void onDestroyView() {
        // Clears the binding when the view is destroyed so the fragment keeps no view objects
        // after that point.
        binding = null;
        super.onDestroyView();
    }
}
