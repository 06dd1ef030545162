/*
 * Shows a walkthrough page from the boarding_walkthrough layout whose button passes the hosting
 * activity to Utils.askAllPermissions to request permissions. This fragment has no permission
 * result handler of its own, so whatever the user answers is handled by that utility and the
 * activity.
 */
package com.fenravex.utrackme.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenravex.utrackme.R;
import com.fenravex.utrackme.utils.Utils;

public class WallkthroughStepTwo extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.boarding_walkthrough, container, false);
        TextView tvWalkthroughTitle = v.findViewById(R.id.tvWalkthroughTitle);
        Button btnGrantPerms = v.findViewById(R.id.btnWalkthroughGrantPerms);
        btnGrantPerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.askAllPermissions(getActivity());
            }
        });
        return v;
    }


}
