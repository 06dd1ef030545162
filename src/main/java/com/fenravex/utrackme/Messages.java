/*
 * Lists the signed-in user's messages in a RecyclerView backed by the paged list from
 * MessageViewModel. onCreate builds the view model through MessageViewModelFactory with the stored
 * token manager and user id, then observes two streams. Each new PagedList is submitted to
 * MessagesAdapter. Each NetworkState goes to the adapter for its trailing status row and also
 * decides when the progress bar gives way to the list or to the no-messages text. After a
 * successful delete the adapter calls onDeleteMessage, which asks the view model to invalidate its
 * data source so the list loads again.
 */
package com.fenravex.utrackme;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.transition.Slide;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravex.utrackme.interfaces.MyOnDeleteMessageInterface;

public class Messages  extends MyBaseActivity implements MyOnDeleteMessageInterface {
    private RecyclerView mListMessageRecyclerView;
    private MessageViewModel itemViewModel;
    private ProgressBar progressBar;
    /**
     * Once a result has arrived, onResume keeps the progress bar hidden.
     */
    private boolean progressVisibility = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Messages");
        //set Activity transition.
        Slide mySlideAnimOut = new Slide(Gravity.BOTTOM);
        getWindow().setExitTransition(mySlideAnimOut);
        // On returning here the window slides in from the top.
        Slide mySlideAnimIn = new Slide(Gravity.TOP);
        getWindow().setReenterTransition(mySlideAnimIn);
        mListMessageRecyclerView = findViewById(R.id.rvMsgList);

        // create a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(Messages.this, LinearLayoutManager.VERTICAL, false);
        mListMessageRecyclerView.addItemDecoration(new DividerItemDecoration(Messages.this, DividerItemDecoration.VERTICAL));
        // set layout manager on the recycler view
        mListMessageRecyclerView.setLayoutManager(layoutManager);
        // The list stays hidden until the first LOADED or FAILED state arrives.
        mListMessageRecyclerView.setVisibility(View.GONE);
        // progress bar
        progressBar = findViewById(R.id.progressBar);

         // get token from shared preferences data
        SharedPreferences preferences = getSharedPreferences("prefs", MODE_PRIVATE);
        TokenManager tokenManager = TokenManager.getInstance(preferences);
        // userId is 0 when no user is stored
        int userId = (tokenManager != null && tokenManager.getUser() != null) ? tokenManager.getUser().getId() : 0;

        // init the view model
        itemViewModel = ViewModelProviders.of(this, new MessageViewModelFactory(tokenManager, userId)).get(MessageViewModel.class);

        // create recyclerView adapter
        final MessagesAdapter itemAdapter = new MessagesAdapter(this, this);
        // The adapter receives this activity as its delete listener and calls onDeleteMessage on
        // it.
        mListMessageRecyclerView.setAdapter(itemAdapter);
            // Each new PagedList replaces the adapter's list, and PagedListAdapter diffs it
            // against the old one.
            itemViewModel.itemPagedList.observe(this, new Observer<PagedList<com.fenravex.utrackme.models.Message>>() {
                @Override
                public void onChanged(PagedList<com.fenravex.utrackme.models.Message> items) {
                    itemAdapter.submitList(items);
                }
            });
        itemViewModel.getNetworkState().observe(this, networkState -> {
            // The adapter gets every state, so its trailing status row stays current.
            itemAdapter.setNetworkState(networkState);
            Log.d("TAG", "onCreate: " + networkState);
            // "empty" is the message MessageDataSource posts when the first page has no data; the
            // list stays hidden and the no-messages text shows instead.
            if (networkState.getStatus() == NetworkState.Status.FAILED && networkState.getMsg().equals("empty")) {
                progressBar.setVisibility(View.GONE);
                findViewById(R.id.tvNoMessages).setVisibility(View.VISIBLE);
                progressVisibility = false;
            } else if (networkState == NetworkState.LOADED || networkState.getStatus() == NetworkState.Status.FAILED) {
                // Reference comparison: only the shared LOADED instance matches. A failed load
                // shows the list, whose last row tells the error.
                mListMessageRecyclerView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                progressVisibility = false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!progressVisibility){
            progressBar.setVisibility(View.GONE);
        }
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
    public void onDeleteMessage(int position) {
        if (itemViewModel != null){
            itemViewModel.invalidateDataSource();
        }
    }


    @Override
    public void onBackPressed() {
        Log.d("TAG", "onBackPressedMessages: Clicked");
        super.onBackPressed();
    }
}
