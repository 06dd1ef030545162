package com.fenravex.utrackme.services;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.fenravex.utrackme.App;
import com.fenravex.utrackme.R;
import com.fenravex.utrackme.TokenManager;
import com.fenravex.utrackme.interfaces.MyLocationListener;
import com.fenravex.utrackme.utils.GpsUtils;
import com.fenravex.utrackme.utils.Utils;

/**
 * When location is switched on, clears the location-off notification and posts a fresh position;
 * when it is switched off, shows that notification again.
 */
public class MyGpsLocationReceiver extends BroadcastReceiver {
    private String TAG = "MyGpsLocationReceiver";


    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().matches("android.location.MODE_CHANGED")) {
            if (Utils.checkGpStatus(context)) {
                // Same id GpsPositionService uses for the location-off notification.
                NotificationManagerCompat.from(context).cancel(12131214);
                GpsUtils.getCurrentLocation(context, new MyLocationListener() {
                    @Override
                    public void onCurrentLocationFailed(String error) {
                        Log.d(TAG, "onCurrentLocationFailed: "+error);
                        // When the fresh lookup fails, the last known location is used instead.
                        GpsUtils.postLastLocation(context);
                    }


                    @Override
                    public void onCurrentLocation(Location location) {
                        Log.d(TAG, "onCurrentLocationSuccess: "+location);

                        // Nothing is posted unless location consent was given; a null fix falls
                        // back to the last known location.
                        if (App.isLocationConsentOk) {
                            if (location != null) {
                                GpsUtils.postLocationToServer(context, TokenManager.getInstance(context.getSharedPreferences("prefs", 0)), location);
                            } else {
                                GpsUtils.postLastLocation(context);
                            }
                        }
                    }
                });

                // Set as soon as the lookup is requested, before its result arrives.
                App.isGpsEnabled = true;

            }
            else {
                App.isGpsEnabled = false;
                Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                 PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, locationIntent, PendingIntent.FLAG_IMMUTABLE);
                Utils.showLocationOffNotification(context, context.getString(R.string.alert_title), context.getString(R.string.location_off), R.drawable.ic_launcher, 12131214, pendingIntent);
            }

        }


    }


}
