/*
 * Shows a walkthrough page with two buttons whose actions depend on whether the stored token holds
 * an access token. Create group opens AddNewTrackActivity when one is present and Login when it is
 * null, both with a scene transition. Enter code shows CodeDialogFragment when signed in and a
 * sign-in toast otherwise.
 */
package com.fenravex.utrackme.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import com.fenravex.utrackme.AddNewTrackActivity;
import com.fenravex.utrackme.Login;
import com.fenravex.utrackme.R;
import com.fenravex.utrackme.TokenManager;
import com.fenravex.utrackme.utils.CodeDialogFragment;

public class WalkthroughStepFour extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The manager is built once from the "prefs" preferences file, but getToken() is called
        // inside each click handler rather than here.
        TokenManager tokenManager = TokenManager.getInstance(getActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE));
        View v = inflater.inflate(R.layout.walkthrough_step_four, container, false);
        Button btnCreateGroup = v.findViewById(R.id.btnWalkthroughCreateGroup);
        Button btnEnterCode = v.findViewById(R.id.btnWalkthroughEnterCode);
        btnCreateGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // A null access token counts as signed out, which sends the user to Login instead.
                if(tokenManager.getToken().getAccessToken() != null){
                    intent = new Intent(getActivity(), AddNewTrackActivity.class);
                }else{
                    intent = new Intent(getActivity(), Login.class);
                }
                ActivityOptionsCompat options = ActivityOptionsCompat.
                        makeSceneTransitionAnimation(getActivity());
                startActivity(intent, options.toBundle());
            }
        });
        btnEnterCode.setOnClickListener(v1 -> {
            if(tokenManager.getToken().getAccessToken() != null){
                CodeDialogFragment dialogFragment = new CodeDialogFragment();
                // The dialog is shown with a null tag, so it cannot be looked up later by tag.
                dialogFragment.show(getActivity().getSupportFragmentManager(), null);
            }else{
                Toast.makeText(getContext(), getString(R.string.need_sign_in), Toast.LENGTH_SHORT).show();
            }
        });

        return v;
    }


}
