/*
 * Shows a fixed set of seven image pages in a ViewPager, moved by the Next and Previous labels, by
 * swiping and by the back key. On opening it stores the "first_run" key in the FIRST_RUN
 * preferences, the same key WalkthroughActivity checks to skip itself, and keeps in firstRun
 * whether the key was missing. Reaching the last page closes the screen, after an info dialog when
 * the key was missing. MyPagerAdapter builds each page on demand from one item layout and an image
 * picked by position.
 */
package com.fenravex.utrackme;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.transition.Slide;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class TutorialActivity extends AppCompatActivity {
    /**
     * Page count returned by the adapter; the scroll listener also treats NUM_PAGES - 1, that is
     * 6, as the last page.
     */
    private static final int NUM_PAGES = 7;
    private ViewPager mPager;
    private MyPagerAdapter pagerAdapter;
    private TextView tvNext, tvPrevious;
    /**
     * True only when the key was absent at startup; set to false once the dialog is built, so
     * later scroll callbacks on the last page take the finish branch instead of building another
     * dialog.
     */
    private boolean firstRun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content transitions must be requested before setContentView, because the window rejects
        // feature requests once content is set.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_tutorial);
        Slide slideTransition = new Slide(Gravity.BOTTOM);
        getWindow().setExitTransition(slideTransition);
        // One bottom Slide instance serves both the enter and the reenter transition; exit uses
        // its own.
        Slide slideTransitionReEnter = new Slide(Gravity.BOTTOM);
        getWindow().setEnterTransition(slideTransitionReEnter);
        getWindow().setReenterTransition(slideTransitionReEnter);
        final SharedPreferences prefs = getSharedPreferences(
                "FIRST_RUN", Context.MODE_PRIVATE);

        // The key is stored as soon as the tutorial opens; firstRun keeps whether it was there.
        firstRun = prefs == null || (!prefs.contains("first_run"));
        if (prefs == null || (!prefs.contains("first_run"))) {
            // Stores false, but only the key's presence is ever tested, here and in the
            // walkthrough screen, never its value.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("first_run", false);
            editor.apply();
        }
        tvNext = findViewById(R.id.tvNext);
        tvPrevious = findViewById(R.id.tvPrevious);
        mPager = findViewById(R.id.vpWalkthrough);
        pagerAdapter = new MyPagerAdapter();
        mPager.setAdapter(pagerAdapter);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Called repeatedly while pages move; position is the left-most page shown, so it
            // equals 6 only once the last page fills the view.
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Position 6 is the last page. Reaching it ends the screen: if the key was present
                // when the tutorial opened it finishes at once, otherwise the dialog's Ok finishes.
                if (position == NUM_PAGES - 1) {
                    if (!firstRun) {
                        finish();
                    } else {
                        firstRun = false;
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("first_run", false);
                        editor.apply();
                        AlertDialog.Builder builder = new AlertDialog.Builder(TutorialActivity.this);
                        builder.setTitle(getString(R.string.dialog_delete_title));
                        builder.setMessage(getString(R.string.tuto_info));
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        // show dialog
                        alertDialog.show();
                    }
                }
            }

            public void onPageSelected(int position) {
            }

            public void onPageScrollStateChanged(int state) {
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager clamps the index to the last page, so on page 6 this causes no move.
                mPager.setCurrentItem(mPager.getCurrentItem() + 1);
            }
        });
        tvPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 0 has no predecessor, so the click is ignored there.
                if (mPager.getCurrentItem() != 0) {
                    mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back leaves the tutorial only from page 0; elsewhere it steps one page back, as Previous
        // does.
        if (mPager.getCurrentItem() == 0) {
            super.onBackPressed();
        } else {
            mPager.setCurrentItem(mPager.getCurrentItem() - 1);
        }
    }

    private class MyPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return NUM_PAGES;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by their own views, so an identity comparison matches a key to its
            // page.
            return object == view;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fresh view is inflated for every instantiation with no parent, then attached to
            // the container by hand; the same view is returned as the page key.
            View inflatedView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pager_walkthrough_item, null);
            ImageView ivWalkthrough = inflatedView.findViewById(R.id.ivWalkthrough);
            ivWalkthrough.setImageDrawable(AppCompatResources.getDrawable(TutorialActivity.this, getImageAt(position)));
            container.addView(inflatedView);
            return inflatedView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the view that instantiateItem returned for this page when ViewPager drops
            // it.
            container.removeView((View) object);
        }

        /**
         * Maps positions 1 to 6 to screen2 through screen7; position 0 and any other value fall to
         * the default screen1.
         */
        private int getImageAt(int position) {
            switch (position) {
                case 1:
                    return R.drawable.screen2;
                case 2:
                    return R.drawable.screen3;
                case 3:
                    return R.drawable.screen4;
                case 4:
                    return R.drawable.screen5;
                case 5:
                    return R.drawable.screen6;
                case 6:
                    return R.drawable.screen7;
                case 7:
                    return R.drawable.screen8;
                default:
                    return R.drawable.screen1;
            }
        }
    }
}
