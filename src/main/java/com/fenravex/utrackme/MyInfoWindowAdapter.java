/*
 * Builds the info window that Google Maps shows for a tapped marker, using one inflated view that
 * every marker renders into. getInfoWindow handles markers whose tag is exactly a
 * UserLocationInfo, fills the view through setWindowContent, adds a looked-up address line and
 * returns it as the whole window. For any other marker it returns null, and the map then asks
 * getInfoContents, which returns the same shared view. setWindowContent binds the address view
 * into tvUserAddress, which getInfoWindow writes right after it.
 */
package com.fenravex.utrackme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.fenravex.utrackme.models.UserLocationInfo;
import com.fenravex.utrackme.utils.GpsUtils;

import java.util.List;

public class MyInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    private final Context context;
    /**
     * Inflated once and reused, so each marker's text overwrites the previous marker's.
     */
    private final View mWindow;
    /**
     * Bound by setWindowContent and written by getInfoWindow, so it must be set before
     * getInfoWindow uses it.
     */
    private TextView tvUserAddress;

    public MyInfoWindowAdapter(Context mContext) {
        context = mContext;
        // Inflated with no parent, so the map takes the view as is.
        mWindow = LayoutInflater.from(mContext).inflate(R.layout.my_info_window, null);
    }
//View Location sets the text boxes
    private void setWindowContent(Marker marker, View view){
        // Markers with no tag or any other tag type get the view exactly as the last marker left
        // it.
        if (marker.getTag() instanceof UserLocationInfo) {
            UserLocationInfo userLocationInfos = (UserLocationInfo) marker.getTag();
            if (userLocationInfos != null) {
                TextView tvName = view.findViewById(R.id.tvName);
                TextView tvLat = view.findViewById(R.id.tvLat);
                TextView tvLng = view.findViewById(R.id.tvLng);
                TextView tvBattery = view.findViewById(R.id.tvBattery);
                tvUserAddress = view.findViewById(R.id.tvAddress);
                TextView tvSpeed = view.findViewById(R.id.tvSpeed);
                ImageView ivUserPic = view.findViewById(R.id.ivInfoWinUserPic);

                tvName.setText(userLocationInfos.getName());
                tvLat.setText("Latitude: " + userLocationInfos.getLatitude());
                tvLng.setText("Longitude: " + userLocationInfos.getLongitude());
                // A speed of 12 shows as the speed label, ": 12 " and the unit string.
                tvSpeed.setText(context.getResources().getString(R.string.speed) + ": " + userLocationInfos.getSpeed() + " " + context.getResources().getString(R.string.kmh));
                // A battery status of 80 shows as the battery label followed by ": 80%".
                tvBattery.setText(context.getString(R.string.battery) + ": " + userLocationInfos.getBattery_status() + "%");

                // The picture URL is base_image_url followed by the user's picture path. A loading
                // icon shows meanwhile, and the person icon shows if loading fails. The window is a
                // snapshot, so it is shown again, after this callback, once a picture arrives from
                // outside the memory cache; that second pass finds it there.
                Glide.with(context).load(context.getString(R.string.base_image_url) + userLocationInfos.getUserPic())
                        .centerCrop().placeholder(R.drawable.ic_loading)
                        .error(R.drawable.ic_blue_person).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false lets Glide put the error drawable in place.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // The second display finds the picture in the memory cache, so it
                                // does not trigger another re-show.
                                if (dataSource != DataSource.MEMORY_CACHE && marker.isInfoWindowShown()) {
                                    ivUserPic.post(marker::showInfoWindow);
                                }
                                // Returning false lets Glide set the drawable into the image view
                                // itself.
                                return false;
                            }
                        }).into(ivUserPic);

            }
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        try{
            // The exact class is compared, so a subclass of UserLocationInfo is refused here even
            // though setWindowContent accepts it; a marker with no tag throws in getClass, and the
            // catch then returns null.
            if(marker.getTag().getClass() != null && marker.getTag().getClass().equals(UserLocationInfo .class)){
                UserLocationInfo userLocationInfos = (UserLocationInfo) marker.getTag();
                if(userLocationInfos != null){
                    // fill the window first so the address view is bound
                    setWindowContent(marker, mWindow);
                    // Only the first line of the first address is used; a null or empty result
                    // leaves the previous marker's address text in the shared view.
                    List<Address> address = GpsUtils.getAddress(context,  userLocationInfos.getLatitude(),userLocationInfos.getLongitude());
                    if (address != null && address.size() > 0) {
                        tvUserAddress.setText(address.get(0).getAddressLine(0));
                    }
                }
                return mWindow;
            }
        }catch (Exception e){
    e.printStackTrace();
        }
 // A null window makes the map fall back to getInfoContents inside its default frame.
 return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Markers that getInfoWindow refused get the shared view inside the map's default frame,
        // filled only when their tag is a UserLocationInfo.
        setWindowContent(marker, mWindow);
        return mWindow;
    }
}
