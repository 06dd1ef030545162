package com.fenravex.utrackme.services;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.fenravex.utrackme.R;
import com.fenravex.utrackme.TokenManager;
import com.fenravex.utrackme.utils.Utils;

/**
 * Handles geofence transitions: shows a local notification and reports the entry or exit to the
 * group admin. Runs each intent on a worker thread.
 */
public class LocationAlertIntentService extends IntentService {
    private static final String IDENTIFIER = "LocationAlertIS";

    public LocationAlertIntentService() {
        super(IDENTIFIER);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);

        SharedPreferences prefs = getSharedPreferences("geoPrefs", MODE_PRIVATE);
        SharedPreferences tokenPrefs = getSharedPreferences("prefs", MODE_PRIVATE);
        // Events with an error produce no alert, and transitions other than ENTER or EXIT fall
        // through with nothing sent.
        if(geofencingEvent.hasError()) {
            Log.e(IDENTIFIER, "Geo Event error");
            return;
        }
        Log.i(IDENTIFIER, geofencingEvent.toString());
        int transition = geofencingEvent.getGeofenceTransition();
        if (transition== Geofence.GEOFENCE_TRANSITION_ENTER){
            notifyLocationAlert(getString(R.string.zone_enter_alert), getString(R.string.zone_enter_alert_body));
            // The group id falls back to -1 when none was saved; user id and name come from the
            // stored login.
            Utils.sendLocationAlertNotificationToAdmin(getApplicationContext(),TokenManager.getInstance(tokenPrefs).getUser().getId(),prefs.getInt("group",-1),getString(R.string.zone_enter_alert),TokenManager.getInstance(tokenPrefs).getUser().getName()+" "+getString(R.string.admin_zone_enter_alert_body));
        }
        else if (transition== Geofence.GEOFENCE_TRANSITION_EXIT){
            notifyLocationAlert(getString(R.string.zone_exit_alert_title), getString(R.string.zone_exit_alert_body));
            Utils.sendLocationAlertNotificationToAdmin(getApplicationContext(),TokenManager.getInstance(tokenPrefs).getUser().getId(),prefs.getInt("group",-1),getString(R.string.zone_exit_alert_title),TokenManager.getInstance(tokenPrefs).getUser().getName()+" "+getString(R.string.admin_zone_exit_alert_body));
        }

    }

    private void notifyLocationAlert(String title, String content) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "gpsTracker")
                .setContentTitle(title)
                .setSmallIcon(R.drawable.ic_notif_warning)
                .setContentText(content);
        builder.setAutoCancel(true);

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Fixed id 0: a later alert replaces the previous one instead of stacking.
        manager.notify(0, builder.build());
    }
}
