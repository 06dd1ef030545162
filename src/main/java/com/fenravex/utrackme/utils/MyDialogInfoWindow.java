/*
 * Shows one user's last known position in a dialog and offers two actions on that user. Every
 * value comes from string arguments: the date, the picture path, the name, and lat, lng and alt,
 * which are parsed to doubles. The coordinates are shown as text and reverse-geocoded through
 * GpsUtils.getAddress. "Send message" closes the dialog and hands the user's id and name to
 * Utils.sendMsg. "Send notification" posts an alert with the coordinates and the current time in
 * seconds, closes the dialog at once and reports the later result as a Snackbar on the host
 * activity's drawer layout.
 */
package com.fenravex.utrackme.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.fenravex.utrackme.R;
import com.fenravex.utrackme.interfaces.PostListener;

import java.util.List;

public class MyDialogInfoWindow extends DialogFragment {
    /**
     * This view belongs to the host activity, not the dialog. It anchors the Snackbars because the
     * dialog is already gone when the alert result arrives.
     */
    private DrawerLayout drawerLayout;

    private TextView tvUserAddress;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        @SuppressLint("InflateParams")
        View mView = inflater.inflate(R.layout.user_details_window, null);
        builder.setView(mView);
        drawerLayout = getActivity().findViewById(R.id.drawer_layout);

        final TextView tvUserCoord = mView.findViewById(R.id.tvCoord);
        tvUserAddress = mView.findViewById(R.id.tvUserAddress);
        final TextView sendMsgView = mView.findViewById(R.id.tvSendMessage);
        final TextView sendNotifView = mView.findViewById(R.id.tvSendNotif);
        TextView tvPosTime = mView.findViewById(R.id.tvPosTime);
        tvPosTime.setText(getArguments().getString("strDate"));
        ImageView userImage = mView.findViewById(R.id.ivUserPic);

        // The URL is the base_image_url string followed by the "userPic" argument. ic_loading
        // shows while the image loads and ic_blue_person shows if the load fails.
        Glide.with(getActivity())
                .load(getString(R.string.base_image_url) + getArguments().getString("userPic"))
                .placeholder(R.drawable.ic_loading)
                .error(R.drawable.ic_blue_person)
                .centerCrop()
                .into(userImage);


        TextView tvUserName = mView.findViewById(R.id.tvUserName);
        tvUserName.setText(getArguments().getString("userName"));

        final String body = getActivity().getString(R.string.path_alert);

        // Double.parseDouble throws NullPointerException for a missing key and
        // NumberFormatException for non-numeric text, so callers must pass all three values as
        // numeric strings.
        final double lat = Double.parseDouble(getArguments().getString("lat"));
        final double lng = Double.parseDouble(getArguments().getString("lng"));
        final double alt = Double.parseDouble(getArguments().getString("alt"));


        String userCoord = "Latitude: " + lat + ", Longitude: " + lng;
        tvUserCoord.setText(userCoord);

        // Only the first line of the first match is shown. A null or empty result leaves whatever
        // text the layout gives tvUserAddress.
        List<Address> addresses = GpsUtils.getAddress(requireContext(), lat, lng);
        if (addresses != null && addresses.size() > 0) {
            tvUserAddress.setText(addresses.get(0).getAddressLine(0));
        }

        sendMsgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getArguments() != null) {
                    // The dialog closes before the hand-off to Utils.sendMsg. The id and name come
                    // from the same arguments that filled this window.
                    getDialog().dismiss();
                    Utils.sendMsg(getContext(), getArguments().getInt("userId"), getArguments().getString("userName"),
                            false, null);
                }
            }
        });
        sendNotifView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Integer division truncates milliseconds to whole seconds, for example 12,345,678
                // ms becomes 12,345 s.
                long curTime = System.currentTimeMillis() / 1000;

                Utils.sendAlertNotification(getActivity(), getArguments().getInt("userId"), body, lat, lng, alt, curTime, new PostListener() {
                    @Override
                    public void success(String successMessage) {
                        Snackbar.make(drawerLayout, R.string.success, Snackbar.LENGTH_LONG).show();
                    }

                    @Override
                    public void failed(String errorMessage) {
                        Snackbar.make(drawerLayout, R.string.failer, Snackbar.LENGTH_LONG).show();
                    }
                });
                // The dialog closes right after the request starts, without waiting for it; the
                // callbacks touch only drawerLayout.
                getDialog().dismiss();

            }
        });

        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.MyDialogSlide;
        return dialog;

    }
}
