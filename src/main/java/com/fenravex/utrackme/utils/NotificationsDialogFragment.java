/*
 * Shows a dialog that loads one user's notifications and lists them. onCreateDialog inflates the
 * layout, reads userId from the arguments and starts the load through Utils.getNotifications,
 * passing this fragment as the NotificationInterface. getUserNotifications then fills the
 * RecyclerView or shows the empty-state text, and failure shows an error text in the same place.
 * Dismissing the dialog resets App.show_dialog to 0.
 */
package com.fenravex.utrackme.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravex.utrackme.App;
import com.fenravex.utrackme.NotificationAdapter;
import com.fenravex.utrackme.R;
import com.fenravex.utrackme.interfaces.NotificationInterface;
import com.fenravex.utrackme.models.Notification;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NotificationsDialogFragment extends DialogFragment implements NotificationInterface {
    private Dialog dg;
    private AutoCompleteTextView etAutoName;
    /**
     * This fragment's own arguments, read in onCreateDialog.
     */
    private Bundle bundle;
    private int userId;
    private ProgressBar progressBar;
    private RecyclerView rvList;
    private ArrayList<Notification> listNotif;
    private NotificationAdapter rvAdapter;
    private TextView tvNoNotif;

    /**
     * Passing data through setArguments lets the framework restore it when it recreates the
     * fragment, which fields set directly would not survive.
     */
    public static NotificationsDialogFragment newInstance(Bundle bundle_data) {
        NotificationsDialogFragment f = new NotificationsDialogFragment();
        if (bundle_data != null) {
            f.setArguments(bundle_data);
        }

        return f;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View v = requireActivity().getLayoutInflater().inflate(R.layout.notification_box, null);
        progressBar = v.findViewById(R.id.progressBar);
        rvList = v.findViewById(R.id.rvNotif);
        tvNoNotif = v.findViewById(R.id.tvNoNotif);

        //recycler view
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(manager);

        builder.setView(v);
        bundle = getArguments();
        if (bundle != null) {
            // Stays 0 when there are no arguments or no "userId" key, because Bundle.getInt
            // defaults to 0.
            userId = bundle.getInt("userId");

        }
        // Called after the views are looked up, since getUserNotifications and failure use
        // progressBar, rvList and tvNoNotif.
        Utils.getNotifications(getContext(), userId, this);

        dg = builder.create();
        // Throws NullPointerException if the created dialog has no window; the style sets the show
        // and hide animation.
        Objects.requireNonNull(dg.getWindow()).getAttributes().windowAnimations =
                R.style.MyDialogSlide;

        return dg;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, whether or not the notifications loaded.
        App.show_dialog = 0;
    }

    @Override
    public void getUserNotifications(List<Notification> response) {
        // The answer may come after the dialog was closed.
        if (!isAdded()) return;
        progressBar.setVisibility(View.GONE);
        Log.d("getUserNotifications", "getUserNotifications: " + (response != null ? response.size() : 0));
        if (response != null && response.size() > 0) {

            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            rvList.setHasFixedSize(true);
            rvList.setLayoutManager(manager);
            rvList.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL));
            // The received list becomes the adapter's data without a copy; the cast requires an
            // ArrayList.
            listNotif = (ArrayList<Notification>) response;
            rvAdapter = new NotificationAdapter(getActivity(), listNotif);
            rvList.setAdapter(rvAdapter);
            rvList.setVisibility(View.VISIBLE);

        } else {
            // Null and empty responses both end here, and only the empty-state text is shown.
            tvNoNotif.setVisibility(View.VISIBLE);
        }

        progressBar.setVisibility(View.GONE);

    }

    @Override
    public void failure(String response) {
        progressBar.setVisibility(View.GONE);
        // The empty-state TextView doubles as the error message; the response text passed in is
        // not shown.
        tvNoNotif.setText(R.string.failer);
        tvNoNotif.setVisibility(View.VISIBLE);
    }
}
