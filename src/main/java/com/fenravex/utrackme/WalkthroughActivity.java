/*
 * Runs the first-launch onboarding: a ViewPager of step fragments with a tab indicator, ended by
 * Next on the last page or by Skip, each leaving the "first_run" key in the FIRST_RUN preferences
 * and opening MainActivity. When the key already exists at creation, the activity finishes and
 * opens MainActivity right away. The permission step appears only when not all permissions are
 * granted, and the sign-in step only when no user is signed in, so there are three to five pages.
 * ViewPagerAdapter serves the fragments in the order they were added.
 */
package com.fenravex.utrackme;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.transition.Slide;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenravex.utrackme.ui.DisclosureFragment;
import com.fenravex.utrackme.ui.WalkthroughStepFour;
import com.fenravex.utrackme.ui.WalkthroughStepOne;
import com.fenravex.utrackme.ui.WalkthroughStepThree;
import com.fenravex.utrackme.ui.WallkthroughStepTwo;
import com.fenravex.utrackme.ui.activities.MainActivity;
import com.fenravex.utrackme.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class WalkthroughActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;
    private String TAG = "WalkthroughActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_walkthrough);
        final SharedPreferences prefs = getSharedPreferences("FIRST_RUN", MODE_PRIVATE);
        // START resolved against the layout direction gives a slide from the left in left-to-right
        // layouts and from the right in right-to-left ones.
        Slide slide = new Slide(GravityCompat.getAbsoluteGravity(GravityCompat.START,
                getResources().getConfiguration().getLayoutDirection()));
        // used to set exit and reenter transitions
        getWindow().setExitTransition(slide);
        getWindow().setReenterTransition(slide);
        // Only presence matters; both this screen and TutorialActivity write the key.
        if (prefs != null && (prefs.contains("first_run"))) {
            finish();
            startActivity(new Intent(this, MainActivity.class));
        }
        Button skipBtn = findViewById(R.id.btnWalkthroughSkip);
        Button nextBtn = findViewById(R.id.btnWalkthroughNext);
        viewPager = findViewById(R.id.viewPagerOnBoarding);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(new WalkthroughStepOne());
        // Steps are appended in display order, so a left-out step shifts later pages down; with
        // permissions granted and a user signed in, the pages are step one, step four and the
        // disclosure, at indexes 0 to 2.
        if (!Utils.checkAllPermissions(this)) {
            viewPagerAdapter.addFragment(new WallkthroughStepTwo());
        }
        if (!Utils.checkUserSignedIn(this)) {
            viewPagerAdapter.addFragment(new WalkthroughStepThree());
        }
        viewPagerAdapter.addFragment(new WalkthroughStepFour());
        viewPagerAdapter.addFragment(new DisclosureFragment());
        viewPager.setAdapter(viewPagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tabLayoutIndicator);
        // Creates one indicator tab per adapter page, so the tabs follow the conditional page
        // count.
        tabLayout.setupWithViewPager(viewPager);

        nextBtn.setOnClickListener(new View.OnClickListener() {
            // The page the click is made from, plus one, so swipes count too.
            int clickCounter = viewPager.getCurrentItem();

            @Override
            public void onClick(View v) {
                // With three pages, a click from page 2 gives 3, which reaches getCount() and ends
                // the walkthrough; a click from page 1 gives 2 and only moves forward.
                clickCounter = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                // Fires on the click made from the last page, however it was reached.
                if (clickCounter >= viewPagerAdapter.getCount()) {
                    SharedPreferences.Editor editor = prefs.edit();
                    // Written every time here, while Skip writes only when the key is missing; the
                    // stored value itself is not read.
                    editor.putBoolean("first_run", true);
                    editor.apply();
                    Intent intent = new Intent(WalkthroughActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });

        skipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = getSharedPreferences(
                        "FIRST_RUN", Context.MODE_PRIVATE);

                // An existing key is left as it is; either way MainActivity opens next.
                if (prefs == null || (!prefs.contains("first_run"))) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("first_run", true);
                    editor.apply();
                }
                Intent intent = new Intent(WalkthroughActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Acts on the "click_action" extra of a notification intent: "open_url" opens the "url" extra
     * in a viewer app, and "update_app" opens this app's store listing built from its package
     * name, both as new tasks. Any exception is printed and swallowed.
     */
    private void processPushNotifications(Intent intent) {
        try {
            Log.i(TAG, "processPushNotifications: " + intent);
            if (intent != null && intent.getExtras() != null) {
                String actionType = intent.getStringExtra("click_action");
                if (actionType != null) {
                    if (actionType.equals("open_url")) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(intent.getStringExtra("url")))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                    if (actionType.equals("open_message")) {
                        intent.getStringExtra("sender");
                    }
                    if (actionType.equals("update_app")) {
                        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back moves one page earlier and does nothing on page 0; the default handling runs only
        // when the pager or the adapter is missing.
        if (viewPager != null && viewPagerAdapter != null) {
            if (viewPager.getCurrentItem() != 0) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        } else {
            super.onBackPressed();
        }
    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager supportFragmentManager) {
            // With this behavior only the current page's fragment is resumed; the others stay at
            // most started.
            super(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Hands back the fragments in the order addFragment received them.
            return mList.get(position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        public void addFragment(final Fragment fragment) {
            mList.add(fragment);
        }

    }
}
