/*
 * Shows a group's members as cards, each with a picture and a check box. deleteItem removes a row
 * from the same list the adapter reads and animates it out. As in the group list, a single click
 * listener finds its row through the ViewHolder stored as the view's tag.
 */
package com.fenravex.utrackme;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenravex.utrackme.databinding.RowCardviewBinding;
import com.fenravex.utrackme.models.UsersResponse;
import com.fenravex.utrackme.utils.Utils;

import java.util.ArrayList;

/**
 * A group's members, one card each with a check box to pick members for removal. Each row's tag
 * is its ViewHolder.
 */
public class RvUsersAdapter extends RecyclerView.Adapter<RvUsersAdapter.ViewHolder> {

    private final Activity activity;
    private final ArrayList<UsersResponse> users;
    private View.OnClickListener itemClickListener;

    public RvUsersAdapter(Activity activity, ArrayList<UsersResponse> users) {
        this.activity = activity;
        this.users = users;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void deleteItem(int position) {
        // Positions outside the list, for example -1, are ignored instead of throwing.
        if (position < 0 || position >= users.size()) return;
        // Also removes the member from the caller's list, since the list is held by reference.
        // notifyItemRemoved shifts the positions of later rows to match.
        users.remove(position);
        notifyItemRemoved(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RowCardviewBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UsersResponse user = users.get(position);
        holder.binding.rowTitle.setText(user.name);
        holder.binding.rowDesc.setVisibility(View.GONE);
        holder.binding.rowExtraData.setVisibility(View.GONE);
        holder.binding.ivTrash.setVisibility(View.GONE);
        holder.binding.progressBar.setVisibility(View.GONE);
        // A recycled view would otherwise keep the previous member's check, so every row starts
        // unchecked each time it is bound.
        holder.binding.chkRowCardview.setChecked(false);
        // The profile icon shows while the picture loads and when loading fails. Tying Glide to
        // the activity cancels the load when the activity is destroyed.
        Glide.with(activity).load(Utils.getUserPicUrl(activity, user.picture))
                .placeholder(R.drawable.ic_profile).error(R.drawable.ic_profile).into(holder.binding.rowPic);
        // The listener reads the position from this holder, because the view is reused for other
        // positions.
        holder.itemView.setTag(holder);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    @Override
    public int getItemCount() {
        // Follows the shared list, so after deleteItem the count is already one lower.
        return users.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final RowCardviewBinding binding;

        ViewHolder(RowCardviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
