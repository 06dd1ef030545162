/*
 * Shows paged messages as cards, plus one extra trailing row with a progress bar and error text
 * while the network state is anything but the shared LOADED instance. getItemCount,
 * getItemViewType and setNetworkState keep that row consistent: the count adds one for it, the
 * last position gets VIEW_PROG, and each state change notifies an insertion, removal or change at
 * the index just past the paged items. Tapping a card opens ChatActivity for that message.
 * Long-pressing asks for confirmation, then sends a delete through Utils.deleteMsg with this
 * adapter as listener; deleteMsgResponse then tells the owning screen to reload and shows a
 * Snackbar.
 */
package com.fenravex.utrackme;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.fenravex.utrackme.interfaces.MessageListener;
import com.fenravex.utrackme.interfaces.MyOnDeleteMessageInterface;
import com.fenravex.utrackme.utils.Utils;

import java.util.List;

public class MessagesAdapter extends PagedListAdapter<com.fenravex.utrackme.models.Message, RecyclerView.ViewHolder> implements MessageListener {
    /**
     * View type for message cards; VIEW_PROG marks the trailing status row.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    /**
     * Must be an Activity, because clicks cast it to start the scene transition.
     */
    private Context context;

    private NetworkState networkState;
    private MyOnDeleteMessageInterface myOnDeleteMessageInterface;
    /**
     * The last parent given to onCreateViewHolder, used as the Snackbar anchor; it is null until a
     * holder has been created.
     */
    private View viewContainer;

    MessagesAdapter(Context mCtx, MyOnDeleteMessageInterface myOnDeleteMessageInterface) {
        super(com.fenravex.utrackme.models.Message.DIFF_CALLBACK);
        this.context = mCtx;
        this.myOnDeleteMessageInterface = myOnDeleteMessageInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        viewContainer = parent;
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(context).inflate(R.layout.row_cardview, parent, false);
            vh = new ItemViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progressbar, parent, false);
            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The trailing row lies past the paged items and holds no message.
        final com.fenravex.utrackme.models.Message item = holder instanceof ItemViewHolder ? getItem(position) : null;
        // A card row whose item is null binds nothing and shows a toast instead.
        if (item == null && holder instanceof ItemViewHolder) {
            Toast.makeText(context, "Nothing to show", Toast.LENGTH_LONG).show();
        } else {
            if (holder instanceof ItemViewHolder) {

                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                itemHolder.title.setText(item.getTitle());
                itemHolder.sender.setText(item.getSenderName());
                // Seconds are scaled to milliseconds, as on the single-message screen.
                itemHolder.sendDate.setText(Utils.myDateFormat(item.getSendDate() * 1000L));
                Glide.with(context)
                        .load(Utils.getUserPicUrl(context, item.getUserPic()))
                        .placeholder(context.getResources().getDrawable(R.drawable.ic_loading))
                        .into(itemHolder.pic);

                // Returning true consumes the long press, so the click listener does not also open
                // the chat.
                itemHolder.rowContent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Cancel passes a null listener, which only closes the dialog.
                        new AlertDialog.Builder(context)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setTitle(context.getString(R.string.dialog_delete_title))
                                .setMessage(context.getString(R.string.dialog_delete_message))
                                .setPositiveButton(context.getString(R.string.delete), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The list reloads once deleteMsgResponse reports success.
                                        Utils.deleteMsg(context, item.getMessageId(), MessagesAdapter.this);
                                    }
                                })
                                .setNegativeButton(context.getString(R.string.cancel), null).show();
                        return true;
                    }
                });

                itemHolder.rowContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ChatActivity.class);
                        // The chat screen gets the message id and the caller's simple class name,
                        // such as "Messages" when the context is that activity.
                        intent.putExtra("msgId", item.getMessageId());
                        intent.putExtra("activity_caller", context.getClass().getSimpleName());
                        // If ChatActivity is already in the task, CLEAR_TOP finishes the
                        // activities above it before it is shown.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context);
                        context.startActivity(intent, options.toBundle());
                    }
                });
            } else {
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                progressViewHolder.progressBar.setIndeterminate(true);
                // bindView decides between the spinner and the error text for the current state.
                progressViewHolder.bindView(networkState);
            }
        }


    }

    @Override
    public int getItemViewType(int position) {
        // With 10 items and a LOADING state, position 10 gets VIEW_PROG.
        if (hasExtraRow() && position == getItemCount() - 1) {
            return VIEW_PROG;
        } else {
            return VIEW_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // With 10 loaded items and a status row the count is 11.
        return super.getItemCount() + (hasExtraRow() ? 1 : 0);
    }

    private boolean hasExtraRow() {
        // The comparison is by reference, so only the shared LOADED instance hides the row; a null
        // state, before any has arrived, also shows none.
        return networkState != null && networkState != NetworkState.LOADED;
    }

    public void setNetworkState(NetworkState newNetworkState) {
        // Kept so that a changed state can be told apart from the same instance posted twice.
        NetworkState previousState = this.networkState;
        boolean previousExtraRow = hasExtraRow();
        this.networkState = newNetworkState;
        boolean newExtraRow = hasExtraRow();

        // Traced with 10 items: null to LOADING inserts at 10, LOADING to LOADED removes at 10,
        // and LOADING to a FAILED instance changes row 10.
        if (previousExtraRow != newExtraRow) {
            if (previousExtraRow) {
                // super.getItemCount ignores the status row, so it gives that row's index
                // whichever way the state changed.
                notifyItemRemoved(super.getItemCount());
            } else {
                notifyItemInserted(super.getItemCount());
            }
        } else if (newExtraRow && previousState != newNetworkState) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @Override
    public void getUserMessage(com.fenravex.utrackme.models.Message message) {

    }

    @Override
    public void getUserChatMessages(List<com.fenravex.utrackme.models.Message> listOfMessages) {
    }

    @Override
    public void response(String response) {
    }

    @Override
    public void deleteMsgResponse(String response) {
        // A response without "success" leaves the list as it is.
        if (response.contains("success")) {
            // No row position here: Messages reloads the whole list.
            myOnDeleteMessageInterface.onDeleteMessage(-1);
            // Anchored to the RecyclerView last recorded in onCreateViewHolder.
            Snackbar.make(viewContainer, context.getString(R.string.delete_msg_success), Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Holds one card's views; rowContent receives the tap and long-press listeners.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        // init the item view's
        public TextView title;
        private TextView sender;
        private TextView sendDate;
        private ImageView pic;
        private ConstraintLayout rowContent;

        private ItemViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.row_Title);
            // The layout's description and extra-data views show the sender and the date.
            sender = itemView.findViewById(R.id.row_Desc);
            sendDate = itemView.findViewById(R.id.row_extraData);
            pic = itemView.findViewById(R.id.row_Pic);
            rowContent = itemView.findViewById(R.id.rowContent);
        }

    }

    /**
     * View holder for the progress bar at the end of list to show loading data
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView txtError;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar);
            txtError = v.findViewById(R.id.tvErrorLoading);
        }

        /**
         * RUNNING shows the spinner, and FAILED shows the error text with the state's message,
         * such as "empty" or an HTTP reason phrase; any other state, null included, hides both.
         */
        public void bindView(NetworkState networkState) {
            if (networkState != null && networkState.getStatus() == NetworkState.Status.RUNNING) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }

            if (networkState != null && networkState.getStatus() == NetworkState.Status.FAILED) {
                txtError.setVisibility(View.VISIBLE);
                txtError.setText(networkState.getMsg());
            } else {
                txtError.setVisibility(View.GONE);
            }
        }
    }
}
