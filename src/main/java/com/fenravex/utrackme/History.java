/*
 * Runs a step-by-step history browser on a ViewPager whose pages grow as the user chooses. It
 * starts with a groups list; picking a group adds a users page, and picking a user adds a map page
 * for that user. The list of pages lives in HistoryPagerAdapter, and Back goes one page left and
 * removes the last page.
 */
package com.fenravex.utrackme;

import android.os.Bundle;
import android.transition.Slide;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.fenravex.utrackme.fragments.HistoryGroupsList;
import com.fenravex.utrackme.fragments.HistoryMapFragment;
import com.fenravex.utrackme.fragments.UsersFragment;
import com.fenravex.utrackme.utils.AdsManager;

public class History extends MyBaseActivity implements UsersFragment.OnUserItemClickListener,
		HistoryGroupsList.OnGroupItemClickListener {


	private ViewPager vpTabs;
	private HistoryPagerAdapter pager;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle(getString(R.string.history));

		setupAds();

		Slide slide = new Slide(Gravity.TOP);
		Slide slideRe = new Slide(Gravity.BOTTOM);
		getWindow().setExitTransition(slide);
		getWindow().setReenterTransition(slideRe);

		vpTabs = findViewById(R.id.vpHistory);
		pager = new HistoryPagerAdapter(getSupportFragmentManager(), R.id.vpHistory);
		// The groups list is always page 0; the back handling relies on it to decide when to leave
		// the activity.
		pager.addFragment(new HistoryGroupsList());
		vpTabs.setAdapter(pager);
	}

	private void setupAds() {
		FrameLayout adContainerView = findViewById(R.id.ad_view_container);

		if (adContainerView != null) {
			adView = new AdView(this);
			adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
			adContainerView.addView(adView);
			AdsManager.loadBanner(this, adView);
		}
	}

	@Override
	public void onGroupSelected(int id) {
		if (pager.getCount() > 1) {
			pager.removeAllFragment();
			pager.addFragment(new HistoryGroupsList());
		}
		pager.addFragment(UsersFragment.newInstance(id));
	}

	@Override
	public void onUserSelected(int id) {
		// A third page can only be an earlier map, so it is replaced; the pager never holds more
		// than three pages.
		if (pager.getCount() > 2)
			pager.removeLastFragment();
		pager.addFragment(HistoryMapFragment.newInstance(id));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		Log.d("HISTORYAc", "onDestroy: " + vpTabs);
		// Drops the pages and clears references before the activity is torn down.
		if (pager != null)
			if (pager.getCount() > 0)
				pager.removeAllFragment();
		pager = null;
		vpTabs = null;
		if (nativeAd != null)
			nativeAd = null;

		adView = null;
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Past page 0, it moves left and drops the last page; on page 0 it leaves the activity as
		// usual.
		if (vpTabs != null && vpTabs.getCurrentItem() != 0) {
			vpTabs.setCurrentItem(vpTabs.getCurrentItem() - 1);
			pager.removeLastFragment();
		} else {
			vpTabs = null;
			super.onBackPressed();
		}
	}
}
