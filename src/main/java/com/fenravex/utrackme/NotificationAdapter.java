/*
 * Binds a notifications list into recycler rows, one row per item. The list is held by reference,
 * so the caller edits it and notifies the adapter.
 */
package com.fenravex.utrackme;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravex.utrackme.databinding.NotificationItemBinding;
import com.fenravex.utrackme.models.Notification;
import com.fenravex.utrackme.utils.Utils;

import java.util.ArrayList;

/** The user's notifications: title, text, sender and date. */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private final Activity activity;
    private final ArrayList<Notification> notifications;

    public NotificationAdapter(Activity activity, ArrayList<Notification> notifications) {
        this.activity = activity;
        this.notifications = notifications;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(NotificationItemBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Notification notification = notifications.get(position);
        holder.binding.tvNotifItemTitle.setText(notification.getTitle());
        holder.binding.tvNotifItemBody.setText(notification.getBody());
        holder.binding.tvNotifItemSender.setText(notification.getSender());
        // The date is multiplied by 1000, which treats it as seconds and converts it to
        // milliseconds. For example, 90 becomes 90000. The long literal makes the product a long,
        // so large values cannot overflow an int.
        holder.binding.tvNotifItemDate.setText(Utils.prettyTimeFormat(notification.getDate() * 1000L));
    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so it is correct as long as the caller notifies after
        // each change.
        return notifications.size();
    }

    /**
     * Holds the binding, so each bind reaches its views without looking them up.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final NotificationItemBinding binding;

        ViewHolder(NotificationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
