/*
 * Shows a star rating dialog built from a binding. The submit button ignores a rating of zero.
 * Otherwise it writes SHOW_RATING_DIALOG to "prefs", opens either the store listing or the
 * feedback dialog, and closes. Every way the dialog closes resets App.show_dialog to 0 in
 * onDismiss.
 */
package com.fenravex.utrackme.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fenravex.utrackme.App;
import com.fenravex.utrackme.databinding.InternalRatingDialogFragmentBinding;
import com.fenravex.utrackme.ui.FeedbackDialogFragment;

/**
 * Asks for a rating. Four stars or more lead to the store page, fewer to the feedback dialog;
 * either answer is recorded (SHOW_RATING_DIALOG = 1) so the prompt doesn't come back. Dismissing it
 * leaves the prompt due again the next day.
 */
public class InternalRatingDialogFragment extends DialogFragment {
    private InternalRatingDialogFragmentBinding binding;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        binding = InternalRatingDialogFragmentBinding.inflate(LayoutInflater.from(getContext()));
        binding.btnLaunchPlayStoreRating.setOnClickListener(v -> {
            float rating = binding.ratingBarDialog.getRating();
            // A rating of 0 means no star was chosen, so the button does nothing and the dialog
            // stays open.
            if (rating == 0) return;
            // The preference is written before the branch, so both high and low ratings are
            // recorded.
            requireContext().getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
                    .putInt("SHOW_RATING_DIALOG", 1).apply();
            if (rating >= 4) {
                Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().getPackageName()));
                // resolveActivity checks that some app handles market: links. On a device without
                // one, the dialog just closes.
                if (store.resolveActivity(requireContext().getPackageManager()) != null) startActivity(store);
            } else {
                // The parent's manager is used because this fragment is dismissed right after and
                // can't host a child dialog.
                new FeedbackDialogFragment().show(getParentFragmentManager(), null);
            }
            dismiss();
        });
        binding.btnDismissRatingDialog.setOnClickListener(v -> dismiss());
        return new AlertDialog.Builder(requireActivity()).setView(binding.getRoot()).create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for the submit path, the dismiss button and outside taps alike, since all of them
        // end in onDismiss.
        App.show_dialog = 0;
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }
}
