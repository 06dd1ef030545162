/*
 * Drop-down adapter that filters a fixed copy of users by name. The full list stays in allUsers
 * and never changes. Each filter pass builds its matches from that list, and publishResults
 * replaces the list the adapter shows, so deleting typed letters widens the matches again.
 */
package com.fenravex.utrackme;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenravex.utrackme.models.UsersResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Suggests the members of the user's groups whose name holds the typed text.
 */
public class MySuggestionAdapter extends ArrayAdapter<UsersResponse> {

    /**
     * Kept apart from the adapter's own list, which clear and addAll rewrite on every filter pass.
     */
    private final List<UsersResponse> allUsers;

    public MySuggestionAdapter(Activity activity, ArrayList<UsersResponse> users) {
        // Both lists are copies, so filtering never changes the caller's list.
        super(activity, R.layout.spinner_item, new ArrayList<>(users));
        this.allUsers = new ArrayList<>(users);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // super.getView inflates spinner_item, and the cast relies on that layout's root being a
        // TextView.
        TextView view = (TextView) super.getView(position, convertView, parent);
        // Shows the name rather than the object's toString, which ArrayAdapter would use by
        // default.
        view.setText(getItem(position).name);
        return view;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<UsersResponse> matches = new ArrayList<>();
                // Matches a case-insensitive substring, so "an" matches "Ana" and "Dylan". A null
                // or empty constraint becomes "", which every non-null name contains. Users with a
                // null name never match.
                String typed = constraint == null ? "" : constraint.toString().toLowerCase(Locale.getDefault());
                for (UsersResponse user : allUsers) {
                    if (user.name != null && user.name.toLowerCase(Locale.getDefault()).contains(typed)) matches.add(user);
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filtering runs on a worker thread and publishing on the UI thread, so the shown
                // list changes only here.
                clear();
                addAll((List<UsersResponse>) results.values);
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // The name is what the text field receives when a suggestion is picked.
                return ((UsersResponse) resultValue).name;
            }
        };
    }
}
