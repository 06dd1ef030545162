/*
 * Shows a static walkthrough page by inflating its layout without attaching it, because the
 * fragment manager attaches the returned view itself.
 */
package com.fenravex.utrackme.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenravex.utrackme.R;

public class WalkthroughStepOne extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.walkthrough_step_one, container, false);
    }
}
