package com.fenravex.utrackme;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenravex.utrackme.ui.fragments.WebFragment;

/**
 * Shows a page of the website in WebFragment; the "link" extra (/blog, /dashboard...) becomes the
 * fragment's "link" argument.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            WebFragment fragment = new WebFragment();
            Bundle args = new Bundle();
            args.putString("link", getIntent().getStringExtra("link"));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
