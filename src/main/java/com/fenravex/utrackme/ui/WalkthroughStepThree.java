/*
 * Shows a walkthrough page whose start button opens the Login screen with a scene transition, but
 * only while the stored token has no access token.
 */
package com.fenravex.utrackme.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import com.fenravex.utrackme.Login;
import com.fenravex.utrackme.R;
import com.fenravex.utrackme.TokenManager;

public class WalkthroughStepThree extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.walkthrough_step_three, container, false);
        // Reads the token manager from the "prefs" file, the same file the other walkthrough pages
        // use.
        TokenManager tokenManager = TokenManager.getInstance(getActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE));
        Button btnStartHere = v.findViewById(R.id.btnWalkthroughStartHere);
        btnStartHere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When an access token is present the click is ignored; there is no other
                // destination for a signed-in user.
                if(tokenManager.getToken().getAccessToken() == null){
                    Intent intent = new Intent(getContext(), Login.class);
                    ActivityOptionsCompat options = ActivityOptionsCompat.
                            makeSceneTransitionAnimation(getActivity());
                    startActivity(intent, options.toBundle());
                }
            }
        });
        return v;
    }
}
