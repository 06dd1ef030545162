/*
 * Lets the user register a named group with an optional description and a new invite code, then
 * share that code. A press on the create button checks the name, generates the code, stores it in
 * a field and passes it to Utils.createGroup. When the call succeeds, the code is shown and the
 * share button appears, and that button sends the same stored code.
 */
package com.fenravex.utrackme;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fenravex.utrackme.databinding.ActivityAddNewTrackBinding;
import com.fenravex.utrackme.interfaces.PostListener;
import com.fenravex.utrackme.utils.Utils;

/**
 * Creates a group with a name, a description and a freshly generated invite code, then shares the
 * code so that others can join.
 */
public class AddNewTrackActivity extends MyBaseActivity {
    private ActivityAddNewTrackBinding binding;
    /**
     * Replaced on every create press before the request is sent. The share button reads it, so the
     * share text always carries the latest generated code.
     */
    private String generatedCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddNewTrackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.getRoot());
        getSupportActionBar().setTitle(getString(R.string.create_group));
        // The progress bar is hidden until a request is in flight.
        binding.progressBar.setVisibility(View.GONE);
        // The share button stays hidden until a group has been created, so there is no way to
        // share a code that was never generated.
        binding.btnShareGroupCode.setVisibility(View.GONE);
        binding.btnGenGroup.setOnClickListener(v -> {
            // Only the name is required. An empty description is still sent to the server, as an
            // empty string.
            if (TextUtils.isEmpty(binding.etGroupName.getText())) {
                binding.etGroupName.setError(getString(R.string.group_name_empty));
                return;
            }
            binding.progressBar.setVisibility(View.VISIBLE);
            // The code is made before the call so the success callback can show the exact value
            // that was registered.
            generatedCode = Utils.generateUuid();
            Utils.createGroup(this, binding.etGroupName.getText().toString(),
                    binding.etGroupDesc.getText().toString(), generatedCode, new PostListener() {
                        @Override
                        public void success(String response) {
                            binding.progressBar.setVisibility(View.GONE);
                            binding.tvGenCode.setText(generatedCode);
                            binding.tvSendCode.setText(getString(R.string.sendInvitCode));
                            binding.btnShareGroupCode.setVisibility(View.VISIBLE);
                            Toast.makeText(AddNewTrackActivity.this, getString(R.string.group_created), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void failed(String message) {
                            // On failure the share button stays hidden, and the generic failure
                            // text is shown rather than the message from the server.
                            binding.progressBar.setVisibility(View.GONE);
                            Toast.makeText(AddNewTrackActivity.this, getString(R.string.failer), Toast.LENGTH_SHORT).show();
                        }
                    });
        });
        binding.btnShareGroupCode.setOnClickListener(v -> {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // The shared text is the shareCode string, then ", code: ", then the code.
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareCode) + ", code: " + generatedCode);
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, getString(R.string.share)));
        });
    }
}
