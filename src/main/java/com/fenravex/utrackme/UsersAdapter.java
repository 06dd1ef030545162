/*
 * Fills list rows with the name and picture of each user behind a map Marker, reading a
 * UserLocationInfo from the marker's tag. Pictures load through Glide, with a profile icon shown
 * while loading and on failure.
 */
package com.fenravex.utrackme;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenravex.utrackme.models.UserLocationInfo;

import java.util.ArrayList;
import java.util.List;

public class UsersAdapter extends ArrayAdapter<Marker> {
    private List<Marker> users;

    public UsersAdapter(Context context, ArrayList<Marker> users) {
        super(context, 0, users);
        this.users = users;
    }

    @Override
    public int getCount() {
        // Counts the list given to the constructor, which is also the list the base adapter holds.
        return users.size();
    }

    @Override
    public Marker getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserLocationInfo userLocationInfo = (UserLocationInfo) getItem(position).getTag();
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // Inflated against the parent without attaching it, as adapter rows must be.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.group_users, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tvUserName);
        ShapeableImageView ivProfilPic = convertView.findViewById(R.id.ivUserPic);
        if (userLocationInfo != null) {
            tvName.setText(userLocationInfo.getName());
            try {
                String urlImage;
                // A picture value without "http" is taken as a relative path and prefixed with the
                // image base URL, so "p/7.jpg" becomes the base URL plus "p/7.jpg"; values already
                // containing "http", and null, are passed on unchanged.
                if (userLocationInfo.getUserPic() != null
                        && (!userLocationInfo.getUserPic().contains("http"))) {
                    urlImage = App.getImageBaseUrl() + userLocationInfo.getUserPic();
                } else {
                    urlImage = userLocationInfo.getUserPic();
                }
                Glide.with(getContext()).load(urlImage).placeholder(R.drawable.ic_profile).error(R.drawable.ic_profile).into(ivProfilPic);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return convertView;
    }

}
