/*
 * Shows the groups as cards, reusing the shared card layout with its unused parts hidden. Every
 * row gets the same click listener. The row view's tag holds its ViewHolder, so the listener can
 * read the adapter position and look the group up in the same list.
 */
package com.fenravex.utrackme;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravex.utrackme.databinding.RowCardviewBinding;
import com.fenravex.utrackme.models.GroupsResponse;

import java.util.ArrayList;

/**
 * The user's groups, one card each. Each row's tag is its ViewHolder, so the click listener can
 * find the row's position.
 */
public class RvGroupsAdapter extends RecyclerView.Adapter<RvGroupsAdapter.ViewHolder> {

    private final Activity activity;
    private final ArrayList<GroupsResponse> groups;
    /**
     * Read at bind time, so it should be set before rows are bound. Rows bound earlier keep the
     * previous listener until they are bound again.
     */
    private View.OnClickListener itemClickListener;

    public RvGroupsAdapter(Activity activity, ArrayList<GroupsResponse> groups) {
        this.activity = activity;
        this.groups = groups;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RowCardviewBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GroupsResponse group = groups.get(position);
        holder.binding.rowTitle.setText(group.name);
        // Only a group whose user_id equals App.userId gets the circle label. The others get empty
        // text, which also clears text left on a recycled view.
        holder.binding.rowDesc.setText(group.user_id == App.userId ? activity.getString(R.string.circle) : "");
        // The card layout is shared with the member rows, so parts this list does not use are
        // hidden on every bind, recycled views included.
        holder.binding.rowExtraData.setVisibility(View.GONE);
        holder.binding.chkRowCardview.setVisibility(View.GONE);
        holder.binding.ivTrash.setVisibility(View.GONE);
        holder.binding.progressBar.setVisibility(View.GONE);
        // Reset on each bind because a recycled view moves to a new position.
        holder.itemView.setTag(holder);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final RowCardviewBinding binding;

        ViewHolder(RowCardviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
