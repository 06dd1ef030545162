/*
 * Lists the members of one group and lets the user tick rows and remove those users from the
 * group. Tapping a row passes the user's id to the host activity and then moves its ViewPager to
 * page 2. onCreateView binds the views and calls getUsers, which asks Utils.getGroupUsersLite for
 * the group's users with this fragment as the UsersInterface; the answer arrives in getListUsers
 * or getListUsersFailed. The removal request sent by the delete button reports back through the
 * PostListener methods success and failed.
 */
package com.fenravex.utrackme.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.fenravex.utrackme.R;
import com.fenravex.utrackme.RvUsersAdapter;
import com.fenravex.utrackme.interfaces.PostListener;
import com.fenravex.utrackme.interfaces.UsersInterface;
import com.fenravex.utrackme.models.UsersResponse;
import com.fenravex.utrackme.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class UsersFragment extends Fragment implements UsersInterface, PostListener{
    private RecyclerView rvList;
    private TextView tvNoResult;
    private ProgressBar progressBar;
    /**
     * Read from the "group" argument that newInstance stores.
     */
    private int groupId;
    /**
     * Set only when a non-empty list loads; item clicks and the delete loop index into it by
     * adapter position.
     */
    private ArrayList<UsersResponse> listUsers;
    private OnUserItemClickListener mCallBack;
    private ViewPager viewPager;
    private LinearLayout llDelete;
    int viewPagerId;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host activity does not implement
        // OnUserItemClickListener.
        mCallBack = (OnUserItemClickListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallBack = null;
    }

    public static UsersFragment newInstance(int groupId){
        Bundle args = new Bundle();
        args.putInt("group", groupId);
        UsersFragment fragment = new UsersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.recycler_list_item, container, false);
        progressBar = view.findViewById(R.id.progressbar);
        rvList = view.findViewById(R.id.rvListItems);
        // The pager is looked up by id in the host activity; item clicks later switch its page.
        viewPagerId = getArguments().getInt("viewPagerId");
        groupId = getArguments().getInt("group");
        viewPager = getActivity().findViewById(viewPagerId);
        llDelete = view.findViewById(R.id.llDelItem);
        tvNoResult = view.findViewById(R.id.tvNoResult);
        LinearLayoutManager manager =
                new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(manager);
        // The request starts before the view is returned; the fragment is already attached here,
        // so the context check in getUsers passes.
        getUsers();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    //interface
    @Override
    public void getListUsers(List<UsersResponse> listUsers) {
        // The cast requires an ArrayList or null; any other List type throws ClassCastException.
        ArrayList<UsersResponse> list = (ArrayList<UsersResponse>) listUsers;
        final RvUsersAdapter rvAdapter = new RvUsersAdapter(getActivity(), list);
        // Null or empty results show the no-users text and leave the delete button without a click
        // listener.
        if (listUsers != null && listUsers.size() > 0) {
            this.listUsers = list;
            rvAdapter.setItemClickListener(onItemClickListener);
            rvList.setAdapter(rvAdapter);
            rvList.setVisibility(View.VISIBLE);
            llDelete.setVisibility(View.VISIBLE);
            new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                    return false;
                }

                @Override
                public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    return 0;
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder target, int direction) {
                    Toast.makeText(getContext(), "Left", Toast.LENGTH_SHORT).show();
                    rvAdapter.deleteItem(target.getAdapterPosition());

                }
            }).attachToRecyclerView(rvList);
            // Registered on each non-empty load; a later load replaces this listener and the
            // adapter it captured.
            llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Collects the ids of ticked rows into a ";"-joined string while removing
                    // those rows from the adapter.
                    progressBar.setVisibility(View.VISIBLE);
                    String users = "";
                    // Walking from the last position down means removing row i never shifts the
                    // positions of rows still to visit. For example, with id 3 at position 0 and
                    // id 7 at position 2 both ticked, users becomes ";7;3", and "7;3" is sent once
                    // the leading separator is cut.
                    for (int i = rvList.getAdapter().getItemCount() - 1; i >= 0; i--) {
                        // A row off the screen has no view; binding unchecks its box anyway.
                        View row = rvList.getLayoutManager().findViewByPosition(i);
                        if (row != null && ((CheckBox) row.findViewById(R.id.chkRowCardview)).isChecked()){
                            // The id is read before deleteItem(i), so the position still refers to
                            // the same entry in listUsers.
                            users += ";"+listUsers.get(i).id;
                            rvAdapter.deleteItem(i);
                        }
                    }
                    // With nothing ticked, no request is sent and the spinner is hidden at once;
                    // otherwise the reply reaches success or failed.
                    if (!users.equals(""))
                        Utils.removeUsersFromGroup(getContext(), groupId, users.substring(1), UsersFragment.this);
                    else
                        progressBar.setVisibility(View.GONE);
                }
            });
        }else {
            tvNoResult.setVisibility(View.VISIBLE);
            if (getContext() != null)
                tvNoResult.setText(getString(R.string.no_users));
        }
        // Runs after both branches, hiding the spinner that getUsers showed.
        progressBar.setVisibility(View.GONE);
    }


    private View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The row view's tag must be its ViewHolder; its adapter position indexes listUsers,
            // which stays null until a non-empty load.
            int index = ((RecyclerView.ViewHolder) view.getTag()).getAdapterPosition();
            if (listUsers != null) {
                UsersResponse user = listUsers.get(index);
                mCallBack.onUserSelected(user.id);
                // The host activity is told the id before the pager switches to page 2.
                viewPager.setCurrentItem(2);

            }
        }
    };




    @Override
    public void getListUsersFailed(String errorMessage) {
        progressBar.setVisibility(View.GONE);
        tvNoResult.setVisibility(View.VISIBLE);
        // getString needs an attached fragment, so the text is left unset when detached.
        if (getContext() != null)
            tvNoResult.setText(getString(R.string.get_group_users_problem));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void success(String successMessage) {
        try {
            progressBar.setVisibility(View.GONE);
            // getView() returns null once the view is gone; the catch then only prints the stack
            // trace and no message shows.
            View view = getView().findViewById(R.id.container);
            // A reply containing "success" shows the success message and any other text shows the
            // failure message; either way, the ticked rows were already removed from the list.
            if (successMessage.contains("success"))
                Snackbar.make(view, getContext().getString(R.string.success), Snackbar.LENGTH_LONG).show();
            else
                Snackbar.make(view, getContext().getString(R.string.failer), Snackbar.LENGTH_LONG).show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void failed(String errorMessage) {
        progressBar.setVisibility(View.GONE);
        // Retry reloads the group's users through getUsers; it does not resend the removal.
        Snackbar.make(getView().findViewById(R.id.container), getContext().getString(R.string.failer), Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getUsers();
                    }
                }).show();
    }

    private void getUsers(){
        // Skips the request when detached; an exception while starting it is logged and leaves the
        // spinner visible.
        if (getContext() != null) {
            try {
                progressBar.setVisibility(View.VISIBLE);
                Utils.getGroupUsersLite(getActivity(), groupId, this);
            } catch (Exception e) {
                Log.d("UsersFragList", "getUsersError: " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives the id of the tapped user; the host activity must implement it.
     */
    public interface OnUserItemClickListener {
        void onUserSelected(int userId);
    }

}
