/*
 * Hosts a drill-down ViewPager whose pages grow from a groups list to a group page and then to a
 * user page, driven by selection callbacks arriving through the two listener interfaces. The group
 * page is GroupManagementFragment when the launching intent carries a "paramType" extra and
 * UsersFragment otherwise. groupId is saved on group selection so the later user page receives
 * both ids, and back removes the last page as it steps back.
 */
package com.fenravex.utrackme;

import android.os.Bundle;
import android.transition.Slide;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import androidx.viewpager.widget.ViewPager;

import com.fenravex.utrackme.fragments.GroupManagementFragment;
import com.fenravex.utrackme.fragments.HistoryGroupsList;
import com.fenravex.utrackme.fragments.UserManagementFragment;
import com.fenravex.utrackme.fragments.UsersFragment;

public class UserManagement extends MyBaseActivity implements UsersFragment.OnUserItemClickListener, HistoryGroupsList.OnGroupItemClickListener {

    private ViewPager mViewPager;
    private HistoryPagerAdapter pager;
    /**
     * Last selected group; 0 until a group has been chosen.
     */
    private int groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_user_management);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("xGps Tracker");
        Slide slideTransition = new Slide(Gravity.BOTTOM);
        getWindow().setExitTransition(slideTransition);
        Slide slideTransitionReenter = new Slide(Gravity.RIGHT);
        getWindow().setReenterTransition(slideTransitionReenter);
        mViewPager = findViewById(R.id.vpUserManagement);
        pager = new HistoryPagerAdapter(getSupportFragmentManager(), R.id.vpUserManagement);
        // Page 0 is the groups list; the selection callbacks rebuild the later pages around it.
        pager.addFragment(new HistoryGroupsList());
        mViewPager.setAdapter(pager);
    }

    @Override
    public void onGroupSelected(int groupId) {
        if (getIntent().getStringExtra("paramType") != null) {
            // With more than the list present, the pages are reset to just the list so the new
            // group page lands at index 1 rather than stacking.
            if (pager.getCount() > 1) {
                pager.removeAllFragment();
                pager.addFragment(new HistoryGroupsList());
            }
            pager.addFragment(GroupManagementFragment.newInstance(groupId));
        } else {
            if (pager.getCount() > 1) {
                pager.removeAllFragment();
                pager.addFragment(new HistoryGroupsList());
            }
            pager.addFragment(UsersFragment.newInstance(groupId));
        }
        this.groupId = groupId;
    }

    @Override
    public void onUserSelected(int userId) {
        // A third page means an earlier user page; it is dropped so the new one takes index 2.
        if (pager.getCount() > 2) {
            pager.removeLastFragment();
        }
        pager.addFragment(UserManagementFragment.newInstance(userId, groupId));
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
    public void onBackPressed() {
        // Steps back and drops the page just left, so reopening a group or user adds a fresh page;
        // from page 0 the activity handles back normally.
        if (mViewPager != null && mViewPager.getCurrentItem() != 0) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
            pager.removeLastFragment();
        } else {
            super.onBackPressed();
        }
    }
}
