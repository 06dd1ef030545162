/*
 * Handles Firebase Cloud Messaging traffic. The data map of each incoming message is checked key
 * by key, and one message can trigger several actions: clearing or setting a geofence, relaying a
 * chat message through a local broadcast, and showing notifications that open the store page, a
 * URL or an app screen. Geofence parameters are kept in the "geoPrefs" preferences, which
 * setUserGeofences and deleteUserGeofences share. A refreshed device token is either sent on at
 * once or saved through TokenManager, depending on whether an access token is stored.
 */
package com.fenravex.utrackme.services;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fenravex.utrackme.ChatActivity;
import com.fenravex.utrackme.MapActivity;
import com.fenravex.utrackme.MapsActivity;
import com.fenravex.utrackme.R;
import com.fenravex.utrackme.TokenManager;
import com.fenravex.utrackme.TrackingActivity;
import com.fenravex.utrackme.utils.GpsUtils;
import com.fenravex.utrackme.utils.Utils;

import java.util.Map;

public class FireBaseService extends FirebaseMessagingService {

    private static final String TAG = "MyFireBaseService";

    private LocalBroadcastManager mLocalBroadcaster;

    @Override
    public void onCreate() {
        super.onCreate();
        mLocalBroadcaster = LocalBroadcastManager.getInstance(this);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // The checks below are separate ifs, not else-ifs, so one message with several keys runs
        // each matching action in turn. For example, "delete" together with type "geofences"
        // clears the old zone first and then stores the new one.
        if (remoteMessage != null)
            if (remoteMessage.getData() != null) {
                // An exception from a missing field or a bad number stops the rest of the handling
                // for this message; actions already carried out stay done.
                try {
                    Log.i(TAG, "onMessageReceived: "+remoteMessage);
                    if (remoteMessage.getData().containsKey("delete")) {
                        deleteUserGeofences();
                    }

                    if (remoteMessage.getData().containsKey("update_app")) {
                        final String app_package_name = getPackageName();
                        // Request code 156697 and notification id 156698 differ from the codes of
                        // the rate-us branch, so both store notifications can be shown at the same
                        // time.
                        PendingIntent playStorePendingIntent = PendingIntent.getActivity(this, 156697, new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + app_package_name))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_IMMUTABLE);

                        Utils.showNotification(this, this.getString(R.string.app_name), getString(R.string.new_update), R.drawable.ic_launcher, 156698, playStorePendingIntent);
                    }

                   // Uses the same store link as the update branch but shows the rating text under
                   // its own notification id.
                   if (remoteMessage.getData().containsKey("rate_us")) {
                        final String app_package_name = getPackageName();
                        PendingIntent playStorePendingIntent = PendingIntent.getActivity(this, 156701, new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + app_package_name))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_IMMUTABLE);

                        Utils.showNotification(this, this.getString(R.string.app_name), getString(R.string.rate_us_notif), R.drawable.ic_launcher, 156699, playStorePendingIntent);
                    }

                    // Needs a notification payload for the body; in a data-only message
                    // getNotification() returns null, and the resulting exception ends handling in
                    // the catch below.
                    if (remoteMessage.getData().containsKey("open_url")) {
                        PendingIntent pendingIntent = PendingIntent.getActivity(this, 154497, new Intent(Intent.ACTION_VIEW,
                                Uri.parse(remoteMessage.getData().get("open_url"))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_IMMUTABLE);
                        Utils.showNotification(this, this.getString(R.string.app_name), remoteMessage.getNotification().getBody(), R.drawable.ic_launcher, 154498, pendingIntent);
                    }

                    // Handled like "open_url", but posted under notification id 154499, so a
                    // message carrying both keys shows two notifications.
                    if (remoteMessage.getData().containsKey("url")) {
                        PendingIntent pendingIntent = PendingIntent.getActivity(this, 154497, new Intent(Intent.ACTION_VIEW,
                                Uri.parse(remoteMessage.getData().get("url"))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_IMMUTABLE);
                        Utils.showNotification(this, this.getString(R.string.app_name), remoteMessage.getNotification().getBody(), R.drawable.ic_launcher, 154499, pendingIntent);
                    }

                    // Each "type" value below matches at most one branch, because every branch
                    // compares against a different constant.
                    if (remoteMessage.getData().containsKey("type")) {

                        if (remoteMessage.getData().get("type").equals("geofences")) {
                            setUserGeofences(remoteMessage.getData());
                        }

                        if (remoteMessage.getData().get("type").equals("toAdmin")) {
                            Intent nIntent = new Intent(this, TrackingActivity.class);
                            // The "user" value must parse as an int. CLEAR_TASK makes
                            // TrackingActivity start in a fresh task instead of stacking on an
                            // existing one.
                            nIntent.putExtra("userId", Integer.parseInt(remoteMessage.getData().get("user")));
                            nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // FLAG_UPDATE_CURRENT refreshes the extras of an already pending
                            // intent with this request code, so an older notification opens the
                            // latest user id.
                            PendingIntent pendingIntent = PendingIntent.getActivity(this, 154499, nIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                            Utils.showNotification(this, remoteMessage.getData().get("title"), remoteMessage.getData().get("body"), R.drawable.ic_notif_warning, 154500, pendingIntent);
                        }

                        // A chat message builds the ChatActivity intent with its parent back
                        // stack, broadcasts the contents locally so any screen registered for the
                        // action can react, and then posts a notification.
                        if (remoteMessage.getData().get("type").equals("newmsg")) {
                            Log.d("MyFireBaseMsg", "onMessageReceived: " + remoteMessage.getData().get("msgid"));

                            Intent intent = new Intent(this, ChatActivity.class);
                            intent.putExtra("msgid", Integer.parseInt(remoteMessage.getData().get("msgid")));
                            intent.putExtra("sender", Integer.parseInt(remoteMessage.getData().get("sender")));

                            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                            stackBuilder.addNextIntentWithParentStack(intent);

                            // Receivers must register for this exact action string. "msgid" and
                            // "sender" must parse as ints; otherwise the broadcast and the
                            // notification are both skipped.
                            Intent bIntent = new Intent("com.fenravex.ACTION_NEW_MESSAGE");
                            bIntent.putExtra("body", remoteMessage.getData().get("msg"));
                            bIntent.putExtra("msgid", Integer.parseInt(remoteMessage.getData().get("msgid")));
                            bIntent.putExtra("name", remoteMessage.getData().get("name"));
                            bIntent.putExtra("picture", remoteMessage.getData().get("picture"));
                            bIntent.putExtra("sender", Integer.parseInt(remoteMessage.getData().get("sender")));

                            LocalBroadcastManager.getInstance(this).sendBroadcast(bIntent);
                            PendingIntent pendingIntent;
                            // FLAG_IMMUTABLE is available only from API 23, hence the version
                            // split.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            } else {
                                pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
                            }

                            // With the fixed id 2, each new chat notification replaces the
                            // previous one instead of stacking.
                            Utils.showNotification(this, "uTrackMe", getString(R.string.new_mesg), R.drawable.ic_notif_msg, 2, pendingIntent);

                        }

                        // A path alert for the tracked user opens MapsActivity without extras.
                        if (remoteMessage.getData().get("type").equals("toUser")) {
                            Intent nIntent = new Intent(this, MapsActivity.class);
                            nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            PendingIntent pendingIntent = PendingIntent.getActivity(this, 154501, nIntent, PendingIntent.FLAG_IMMUTABLE);

                            Utils.showNotification(this, this.getString(R.string.app_name), getString(R.string.path_alert), R.drawable.ic_notif_warning, 154502, pendingIntent);
                        }

                        // The admin alert puts the raw "user" value in front of the localized
                        // warning text.
                        if (remoteMessage.getData().get("type").equals("aiWrongPosToAdmin")) {
                            Intent nIntent = new Intent(this, MapsActivity.class);
                            nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            PendingIntent pendingIntent = PendingIntent.getActivity(this, 154505, nIntent, PendingIntent.FLAG_IMMUTABLE);

                            Utils.showNotification(this, this.getString(R.string.alert_title), remoteMessage.getData().get("user") + " " + getString(R.string.wrong_path_alert_admin), R.drawable.ic_notif_msg, 154506, pendingIntent);
                        }

                        if (remoteMessage.getData().get("type").equals("aiWrongPosToUser")) {
                            Intent nIntent = new Intent(this, MapsActivity.class);
                            nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            PendingIntent pendingIntent = PendingIntent.getActivity(this, 154507, nIntent, PendingIntent.FLAG_IMMUTABLE);

                            Utils.showNotification(this, this.getString(R.string.alert_title), getString(R.string.wrong_path_alert), R.drawable.ic_notif_msg, 154508, pendingIntent);
                        }

                        // "latitude" and "longitude" must parse as doubles. UPDATE_CURRENT ensures
                        // that a repeated SOS notification opens the map at the newest
                        // coordinates.
                        if (remoteMessage.getData().get("type").equals("sos")) {
                            Intent nIntent = new Intent(this, MapActivity.class);
                            nIntent.putExtra("lat", Double.parseDouble(remoteMessage.getData().get("latitude")));
                            nIntent.putExtra("lng", Double.parseDouble(remoteMessage.getData().get("longitude")));
                            nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            PendingIntent pendingIntent = PendingIntent.getActivity(this, 154509, nIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                            Utils.showNotification(this, this.getString(R.string.sosTitle), getString(R.string.sos), R.drawable.ic_notif_warning, 154510, pendingIntent);
                        }

                    }

                } catch (Exception e) {
                    Log.e(TAG, "onMessageReceived: ",e);
                    e.printStackTrace();
                }
            }
    }

    @Override
    public void onMessageSent(@NonNull String s) {
        super.onMessageSent(s);
    }

    @Override
    public void onNewToken(@NonNull final String token) {
        super.onNewToken(token);
        sendRegistrationToServer(token);
    }

    /**
     * If the saved token holds an access token, the new device token is sent through Utils at
     * once; otherwise it is only stored with saveDeviceToken.
     */
    private void sendRegistrationToServer(final String token) {
        TokenManager tokenManager = TokenManager.getInstance(getSharedPreferences("prefs", MODE_PRIVATE));
        if (tokenManager.getToken().getAccessToken() != null) {
            Utils.setUserDeviceToken(getApplicationContext(), token);
        } else {
            tokenManager.saveDeviceToken(token);
        }
    }

    /**
     * Stores the zone's group, centre and radius from the message in "geoPrefs", then registers a
     * location alert from those stored values. Each put is applied on its own, so a parse failure
     * partway through leaves the values before it written.
     */
    private void setUserGeofences(Map<String, String> data) {
        SharedPreferences geoPrefs = getSharedPreferences("geoPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = geoPrefs.edit();
        editor.putInt("group", Integer.parseInt(data.get("group"))).apply();
        editor.putFloat("lng", Float.parseFloat(data.get("lng"))).apply();
        editor.putFloat("lat", Float.parseFloat(data.get("lat"))).apply();
        editor.putInt("radius", Integer.parseInt(data.get("radius"))).apply();

        GeofencingClient mGeofencingClient;
        mGeofencingClient = LocationServices.getGeofencingClient(getApplicationContext());
        // apply() updates the in-memory preferences at once, so the values just written are read
        // back here; the defaults -999, 0 and 0 are used only when a key is absent.
        GpsUtils.addLocationAlert(getApplicationContext(), mGeofencingClient, geoPrefs.getFloat("lat", -999f), geoPrefs.getFloat("lng", 0), geoPrefs.getInt("radius", 0));

    }

    /**
     * Stops watching the zone and clears its stored values in "geoPrefs".
     */
    private void deleteUserGeofences() {
        GpsUtils.removeLocationAlert(getApplicationContext());
        SharedPreferences geoPrefs = getSharedPreferences("geoPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = geoPrefs.edit();
        editor.remove("group").apply();
        editor.remove("lng").apply();
        editor.remove("lat").apply();
        editor.remove("radius").apply();
    }
}
