/*
 * Shows the signed-in user's groups as a vertical list. When a group is tapped, it passes the
 * group's id to the host activity and moves the activity's ViewPager to page 1. onCreateView
 * builds the view, and onViewCreated starts the load: getUserGroups reads the user from
 * TokenManager and asks Utils for that user's groups, with this fragment as the GroupsInterface
 * callback, so the result arrives in getListGroups or getListGroupsFailed. A static hideProgress
 * flag records that a load has finished, so the spinner stays hidden after recreation or resume;
 * it is saved into and restored from the instance state. Because it is static, every instance of
 * this fragment shares it.
 */
package com.fenravex.utrackme.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.fenravex.utrackme.AddNewTrackActivity;
import com.fenravex.utrackme.R;
import com.fenravex.utrackme.RvGroupsAdapter;
import com.fenravex.utrackme.TokenManager;
import com.fenravex.utrackme.databinding.RecyclerListItemBinding;
import com.fenravex.utrackme.interfaces.GroupsInterface;
import com.fenravex.utrackme.models.GroupsResponse;
import com.fenravex.utrackme.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class HistoryGroupsList extends Fragment implements GroupsInterface {
    private RecyclerView rvList;
    private TextView tvNoResult;
    private ProgressBar progressBar;
    private ArrayList<GroupsResponse> listGroups;
    private OnGroupItemClickListener mCallBack;
    private ViewPager viewPager;
    private RecyclerListItemBinding binding;
    private String TAG = "HistoryGroupsList";
    private final int SHOW_GROUP_MANAGEMENT_ACTIVITY = 9944;
    /**
     * Set true by both load callbacks and reset to false only in onDetach, so a later attach shows
     * the spinner again.
     */
    private static boolean hideProgress = false;


    /**
     * Receives the id of the group the user taps; onItemClickListener calls it before switching
     * the pager page.
     */
    public interface OnGroupItemClickListener {
        void onGroupSelected(int id);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host activity does not implement
        // OnGroupItemClickListener.
        mCallBack = (OnGroupItemClickListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        hideProgress = false;
        mCallBack = null;
        listGroups = null;
    }


    @Override
    public void onDestroyView() {
        Log.d(TAG, "onDestroyView: history");
        // Dropping the list makes onItemClickListener ignore late taps, because it only acts while
        // listGroups is non-null.
        listGroups = null;
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must hold, under "viewPagerId", the id of a ViewPager inside the host
        // activity; item clicks switch that pager's page.
        int viewPagerId = getArguments().getInt("viewPagerId");
        viewPager = getActivity().findViewById(viewPagerId);
        View view;
        binding = RecyclerListItemBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        tvNoResult = view.findViewById(R.id.tvNoResult);
        progressBar = view.findViewById(R.id.progressbar);
        rvList = view.findViewById(R.id.rvListItems);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        // Restores the flag written by onSaveInstanceState; a true value hides the spinner.
        if (savedInstanceState != null){
            if (savedInstanceState.getBoolean("hideProgress")){
                progressBar.setVisibility(View.GONE);
            }
        }
        rvList.setLayoutManager(manager);
        initAddNewGroup();
        return view;
    }


    /**
     * Reads the current user through TokenManager from the "prefs" shared preferences and requests
     * that user's groups, showing only the spinner until a callback arrives. It does nothing when
     * the fragment is detached. The spinner is made visible before the lookup, so any exception
     * from the lookup or the request is logged and leaves the spinner showing.
     */
    private void getUserGroups() {
        if (getContext() != null) {
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
            TokenManager tokenManager = TokenManager.getInstance(sharedPreferences);
            try {
                progressBar.setVisibility(View.VISIBLE);
                tvNoResult.setVisibility(View.GONE);
                binding.btnAddNewGroup.setVisibility(View.GONE);

                Utils.getUserGroups(getActivity(), tokenManager.getUser().getId(), this);
            } catch (Exception ex) {
                Log.e(TAG, "getUserGroups: " + ex.getMessage() );
                ex.printStackTrace();
            }
        }
    }


    /**
     * Maps a tapped row back to its group: the row view's tag must be its ViewHolder, whose
     * binding adapter position indexes listGroups. The host activity is told the id first, then
     * the ViewPager moves to page 1.
     */
    private View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int index = ((RecyclerView.ViewHolder) view.getTag()).getBindingAdapterPosition();
            if (listGroups != null) {
                GroupsResponse group = listGroups.get(index);
                mCallBack.onGroupSelected(group.id);
                viewPager.setCurrentItem(1);
            }
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getUserGroups();
    }


    @Override
    public void getListGroups(List<GroupsResponse> listGroups) {
        // The cast requires the callback to pass an ArrayList or null; any other List
        // implementation throws ClassCastException here.
        ArrayList<GroupsResponse> list = (ArrayList<GroupsResponse>) listGroups;
        RvGroupsAdapter rvAdapter = new RvGroupsAdapter(getActivity(), list);
        // Set before the branch so that either outcome keeps the spinner hidden on a later resume
        // or recreation.
        hideProgress = true;
        // Only a non-empty result is stored and attached; null or empty shows the no-groups text
        // and the add button.
        if (listGroups != null && listGroups.size() > 0) {
            this.listGroups = list;
            rvAdapter.setItemClickListener(onItemClickListener);
            rvList.setAdapter(rvAdapter);
            rvList.setVisibility(View.VISIBLE);
        } else {
            tvNoResult.setVisibility(View.VISIBLE);
            tvNoResult.setText(R.string.no_groups);
            binding.btnAddNewGroup.setVisibility(View.VISIBLE);
        }
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void getListGroupsFailed(String errorMessage) {
        hideProgress = true;
        progressBar.setVisibility(View.INVISIBLE);
        tvNoResult.setVisibility(View.VISIBLE);
        try {
            // Skips the message and the retry when detached, since requireContext and getString
            // need an attached fragment; the catch also absorbs failures while building the
            // Snackbar.
            if (getContext() != null) {
                tvNoResult.setText(requireContext().getString(R.string.get_groups_prob));
                // The Snackbar stays until dismissed; Retry reruns getUserGroups, which shows the
                // spinner again and sends a new request.
                Snackbar.make(binding.getRoot(), getString(R.string.get_groups_prob), Snackbar.LENGTH_INDEFINITE)
                        .setAction(getString(R.string.retry), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getUserGroups();
                            }
                        }).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The button only becomes visible when the groups come back empty; it opens
     * AddNewTrackActivity.
     */
    private void initAddNewGroup() {
        binding.btnAddNewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), AddNewTrackActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean("hideProgress", hideProgress);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        Log.d("HistoryGrp", "onResumeProgress: " + progressBar.getVisibility());
        // Hides the spinner on resume once any load has finished, including a load finished by
        // another instance, because the flag is static.
        if (hideProgress) {
            progressBar.setVisibility(View.GONE);
        }
        super.onResume();
    }
}
