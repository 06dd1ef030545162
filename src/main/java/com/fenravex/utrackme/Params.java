package com.fenravex.utrackme;

import android.os.Bundle;
import android.view.View;

import com.fenravex.utrackme.databinding.ActivityParamsBinding;
import com.fenravex.utrackme.ui.fragments.ParamsFragment;

/**
 * The settings screen: the toolbar with the shared menu over ParamsFragment's list.
 */
public class Params extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityParamsBinding binding = ActivityParamsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.getRoot());
        // The list is the fragment's own; the copy of its layout in this screen stays empty.
        binding.paramsLayout.getRoot().setVisibility(View.GONE);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.paramFragmentContainer, new ParamsFragment()).commit();
        }
    }
}
