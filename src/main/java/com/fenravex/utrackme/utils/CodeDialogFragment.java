/*
 * Builds an AlertDialog around an input layout where the user types an invite code. The code is
 * posted with the stored auth token through ApiService.addCode, and the backend's answer is shown
 * under the field. The binding lives from onCreateDialog until onDestroyView, and both result
 * paths check it, so a reply that arrives after the view is gone changes nothing.
 */
package com.fenravex.utrackme.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fenravex.utrackme.R;
import com.fenravex.utrackme.TokenManager;
import com.fenravex.utrackme.databinding.InputDialogLayoutBinding;
import com.fenravex.utrackme.interfaces.MyJoinGroupSuccessListener;
import com.fenravex.utrackme.interfaces.PostListener;
import com.fenravex.utrackme.network.ApiService;
import com.fenravex.utrackme.network.RetrofitBuilder;

/**
 * Joins a group by its invite code. On success the host, when it is a MyJoinGroupSuccessListener,
 * hears of it so that it can reload its groups.
 */
public class CodeDialogFragment extends DialogFragment {
    /**
     * Set in onCreateDialog and set to null in onDestroyView. The network callbacks test it before
     * touching any view.
     */
    private InputDialogLayoutBinding binding;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        binding = InputDialogLayoutBinding.inflate(LayoutInflater.from(getContext()));
        // The progress bar and the result text start hidden. The click handler shows the progress
        // bar, and showResult replaces it with the message.
        binding.progressBar.setVisibility(View.GONE);
        binding.tvJoinGroupMsg.setVisibility(View.GONE);
        binding.btnAddCode.setOnClickListener(v -> {
            String code = binding.etCode.getText().toString().trim();
            // A blank or whitespace-only code is refused on the device, with an error on the
            // field, and no request is made.
            if (TextUtils.isEmpty(code)) {
                binding.etCode.setError(getString(R.string.error_empty_field));
                return;
            }
            binding.progressBar.setVisibility(View.VISIBLE);
            // Reads the TokenManager from the same "prefs" file the rest of the app uses, so the
            // request carries the signed-in user's token.
            TokenManager tokenManager = TokenManager.getInstance(requireContext().getSharedPreferences("prefs", Context.MODE_PRIVATE));
            RetrofitBuilder.createServiceWithAuth(ApiService.class, tokenManager).addCode(code)
                    .enqueue(Utils.toListener(new PostListener() {
                        @Override
                        public void success(String message) {
                            if (binding == null) return;
                            // The dialog shows the generic success string, while the backend's own
                            // message is passed to the host.
                            showResult(getString(R.string.success));
                            // A parent fragment is preferred over the activity. If neither
                            // implements the listener, the join still succeeds but nobody is told.
                            MyJoinGroupSuccessListener host = getParentFragment() instanceof MyJoinGroupSuccessListener
                                    ? (MyJoinGroupSuccessListener) getParentFragment()
                                    : getActivity() instanceof MyJoinGroupSuccessListener ? (MyJoinGroupSuccessListener) getActivity() : null;
                            if (host != null) host.onJoinGroupSuccess(message);
                        }

                        @Override
                        public void failed(String message) {
                            // The error text comes from Utils.toListener: the backend's reason,
                            // the HTTP status line, or the network exception's message.
                            showResult(message);
                        }
                    }));
        });
        // The dialog has no built-in buttons. The layout's own button sends the request, and the
        // dialog stays open to show the result.
        return new AlertDialog.Builder(requireActivity()).setView(binding.getRoot()).create();
    }

    private void showResult(String message) {
        if (binding == null) return;
        binding.progressBar.setVisibility(View.GONE);
        binding.tvJoinGroupMsg.setVisibility(View.VISIBLE);
        binding.tvJoinGroupMsg.setText(message);
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }
}
