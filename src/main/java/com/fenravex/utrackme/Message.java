/*
 * Shows one message in full. onCreate reads the msgId extra and, when the stored token has an
 * access token, asks Utils.getUserMessage to fetch that message. It passes this activity, and the
 * activity's MessageListener methods receive the results. getUserMessage fills the views and wires
 * the reply and delete actions; a delete goes through Utils.deleteMsg and its result comes back
 * through deleteMsgResponse. The progressBar field is shared by these steps: it is shown while a
 * fetch or delete is pending and hidden when a result arrives.
 */
package com.fenravex.utrackme;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.transition.Slide;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.fenravex.utrackme.interfaces.MessageListener;
import com.fenravex.utrackme.utils.Utils;

import java.util.List;

public class Message extends MyBaseActivity implements MessageListener {
    private String TAG = "ChatActivity";
    /**
     * Anchor view for the Snackbar that confirms a delete.
     */
    private ConstraintLayout clContainer;
    private ProgressBar progressBar ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.app_name));
        //Set Activity transition.
        Slide mySlideAnimOut = new Slide(Gravity.BOTTOM);
        // The bottom slide runs when another activity covers this one; the right slide runs when
        // the user comes back to it.
        getWindow().setExitTransition(mySlideAnimOut);
        Slide mySlideAnimIn = new Slide(Gravity.RIGHT);
        getWindow().setReenterTransition(mySlideAnimIn);
        clContainer = findViewById(R.id.clContainer);

        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        SharedPreferences sharedPreferences = getSharedPreferences("prefs", MODE_PRIVATE);
        TokenManager tokenManager = TokenManager.getInstance(sharedPreferences);
        // Without an access token nothing is fetched and only the sign-in toast appears.
        if (tokenManager.getToken().getAccessToken() != null) {
            // The message id comes from the launching intent's "msgId" extra.
            int msgId = getIntent().getExtras().getInt("msgId");
            Utils.getUserMessage(Message.this, msgId, this);
        } else {
            Toast.makeText(Message.this, getString(R.string.need_sign_in) , Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void getUserMessage(com.fenravex.utrackme.models.Message message) {
        TextView msgTitle = findViewById(R.id.tvMsgTitle);
        TextView msgBody = findViewById(R.id.tvMsgBody);
        TextView msgSender = findViewById(R.id.tvMsgSender);
        TextView msgDate = findViewById(R.id.tvMsgDate);
        TextView msgReply = findViewById(R.id.tvMsgReply);
        TextView txtMsgDelete = findViewById(R.id.txtMsgDelete);
        ImageView msgSenderPic = findViewById(R.id.ivSenderPic);
        // Hidden even when message is null, so a missing message does not leave the spinner
        // running.
        progressBar.setVisibility(View.GONE);
        // On a null message the views keep their layout contents and no actions are wired.
        if (message != null) {
            msgBody.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            msgTitle.setText(message.getTitle());
            msgSender.setText(message.getSenderName());
            msgBody.setText(message.getBody());
            // The send date is in seconds and is scaled to milliseconds; the long literal keeps
            // the product long, so 1,700,000,000 seconds becomes 1,700,000,000,000 ms without int
            // overflow.
            msgDate.setText(Utils.myDateFormat(message.getSendDate() * 1000L));
            // Loading against the application context ties the request to the app rather than to
            // this activity; the loading icon shows meanwhile and the person icon shows if the
            // load fails.
            Glide.with(getApplicationContext())
                    .load(Utils.getUserPicUrl(Message.this, message.getUserPic()))
                    .centerCrop()
                    .placeholder(R.drawable.ic_loading)
                    .error(R.drawable.ic_blue_person)
                    .apply(RequestOptions.circleCropTransform())
                    .into(msgSenderPic);
            msgReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts a reply to the sender, passing the sender id, the sender name and the
                    // original title.
                    Utils.sendMsg(Message.this, message.getSender(), message.getSenderName(), true, message.getTitle());
                }
            });
            txtMsgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stays visible until deleteMsgResponse hides it.
                    progressBar.setVisibility(View.VISIBLE);
                    Utils.deleteMsg(Message.this, message.getMessageId(), Message.this);
                }
            });
        }
    }


    @Override
    public void getUserChatMessages(List<com.fenravex.utrackme.models.Message> listOfMessages) {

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
    public void response(String response) {
        progressBar.setVisibility(View.GONE);
        if (response.equals("success")) {

        }
    }

    @Override
    public void deleteMsgResponse(String response) {
        progressBar.setVisibility(View.GONE);
        // Any response text containing "success" counts as a delete; null or any other text falls
        // to the failure toast.
        if (response != null && response.contains("success")) {
            final Snackbar snackbar = Snackbar.make(clContainer, getString(R.string.delete_msg_success), Snackbar.LENGTH_SHORT);
            // Navigation waits for the Snackbar so the confirmation is seen first; onDismissed
            // runs however the Snackbar ends, whether by timeout, swipe or replacement.
            snackbar.addCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    Intent intent = new Intent(getApplicationContext(), Messages.class);
                    // If Messages is already in the task, CLEAR_TOP finishes the activities above
                    // it, this one included, so Back cannot return to the deleted message.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The scene transition bundle makes this activity's exit slide play.
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(Message.this);
                    startActivity(intent, options.toBundle());
                }

                @Override
                public void onShown(Snackbar snackbar) {

                }
            });
            snackbar.show();
        } else {
            Toast.makeText(this, getString(R.string.failer), Toast.LENGTH_SHORT).show();
        }
    }
}
