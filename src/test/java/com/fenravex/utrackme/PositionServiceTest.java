/*
 * Runs GpsPositionService against the backend, with Max signed in on the device and Fay in a
 * shared group. Fixes are pushed through the LocationManager shadow. Network arrival is simulated
 * by calling every registered network callback. Results are read back from the server and polled
 * with waitUntil, since uploads are asynchronous. The tests cover the foreground notification and
 * uploads, draining the offline queue exactly once, the GPS-off notification, stopping and
 * resuming updates on activity transitions, a shake-triggered SOS, and releasing the shake sensor.
 */
package com.fenravex.utrackme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;

import com.fenravex.utrackme.database.XtrackerDbHelper;
import com.fenravex.utrackme.models.Notification;
import com.fenravex.utrackme.models.UserLocationInfo;
import com.fenravex.utrackme.network.ApiService;
import com.fenravex.utrackme.network.BackendTestBase;
import com.fenravex.utrackme.network.RetrofitBuilder;
import com.fenravex.utrackme.services.GpsPositionService;
import com.fenravex.utrackme.utils.GpsUtils;
import com.fenravex.utrackme.utils.Utils;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.util.Collections;
import java.util.List;

/** GpsPositionService: positions to the backend, the offline queue, GPS mode, activity and shake. */
public class PositionServiceTest extends BackendTestBase {

    /**
     * Ids set before each test: the device user, the group member, and the group both of them
     * belong to.
     */
    private int me, friend, group;
    private LocationManager locationManager;

    @Before
    public void signedInWithAFriend() throws Exception {
        friend = signUp("Fay");
        me = signUp("Max");
        String code = Utils.generateUuid();
        // The group id is read from the created group's JSON response.
        group = api.createGroup("Pals", "", code).execute().body().getAsJsonObject().get("id").getAsInt();
        signInAs(friend);
        api.addCode(code).execute();
        signInAs(me);
        signInOnTheDevice();
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION);
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS starts enabled; the mode test turns it off and back on.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private ServiceController<GpsPositionService> start() {
        Intent intent = new Intent(context, GpsPositionService.class).putExtra("gpsPosition", "started");
        // Creates the service and sends one start command with start id 1 and the gpsPosition
        // extra.
        return Robolectric.buildService(GpsPositionService.class, intent).create().startCommand(0, 1);
    }

    /** What the device does when a network comes up: every network callback hears of it. */
    private void networkAvailable() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
    }

    /**
     * Unlike MapTestBase.report, this sets a speed and does not idle the looper.
     */
    private void report(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setSpeed(3f);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(location);
    }

    /**
     * Max's row in the group's member list, or null while the server has none for him.
     */
    private UserLocationInfo mine() throws Exception {
        for (UserLocationInfo member : api.getGroupUsers(group).execute().body()) {
            if (member.getId() == me) return member;
        }
        return null;
    }

    @Test
    public void theServiceRunsInTheForegroundAndPostsPositions() throws Exception {
        GpsPositionService service = start().get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        networkAvailable();
        report(48.85, 2.35);
        // Failed calls count as not yet, so the wait keeps polling until the upload shows.
        waitUntil(() -> {
            try {
                UserLocationInfo position = mine();
                return position != null && position.getLatitude() == 48.85;
            } catch (Exception e) {
                return false;
            }
        });
        // A later fix from the location updates moves the position again.
        report(45.76, 4.83);
        waitUntil(() -> {
            try {
                return mine().getLongitude() == 4.83;
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void positionsKeptOfflineAreUploadedOnceWhenTheNetworkReturns() throws Exception {
        // Offline, postLocationToServer queues both fixes locally instead of posting them.
        App.isNetwork = false;
        for (double lat : new double[]{10.5, 11.5}) {
            Location location = new Location("gps");
            location.setLatitude(lat);
            location.setLongitude(1);
            GpsUtils.postLocationToServer(context, tokenManager, location);
        }
        XtrackerDbHelper helper = new XtrackerDbHelper(context);
        waitUntil(() -> onDiskQuietly(() -> helper.getNonObservablePositions().size()) == 2);

        // Started twice, the service still uploads the queue once.
        start().startCommand(0, 2);
        networkAvailable();
        waitUntil(() -> onDiskQuietly(() -> helper.getNonObservablePositions().size()) == 0);

        List<UserLocationInfo> history = api.getUserLocationsHistory(me, System.currentTimeMillis() / 1000).execute().body();
        // Exactly two history entries at longitude 1 show the queue was uploaded once, not once
        // per start.
        assertEquals(2, history.stream().filter(p -> p.getLongitude() == 1).count());
    }

    @Test
    public void gpsModeActivityAndShakeAreFollowed() throws Exception {
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added before start, so the service finds it when it starts.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        start();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        context.sendBroadcast(new Intent(LocationManager.MODE_CHANGED_ACTION));
        // With GPS off, the mode change must post notification 12131214; turning GPS back on must
        // remove it.
        waitUntil(() -> shadowOf(notifications).getNotification(12131214) != null);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        context.sendBroadcast(new Intent(LocationManager.MODE_CHANGED_ACTION));
        waitUntil(() -> shadowOf(notifications).getNotification(12131214) == null);

        // Standing still stops the location updates, moving again restarts them.
        int listening = shadowOf(locationManager).getLocationUpdateListeners().size();
        sendTransition(DetectedActivity.STILL, ActivityTransition.ACTIVITY_TRANSITION_ENTER);
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().size() < listening);
        sendTransition(DetectedActivity.WALKING, ActivityTransition.ACTIVITY_TRANSITION_ENTER);
        assertEquals(listening, shadowOf(locationManager).getLocationUpdateListeners().size());

        // Nine shakes send an SOS to the group last chosen on the map.
        MySettings.getInstance(context.getSharedPreferences("mySettingPrefs", 0)).saveEmergenyContactGroup(group);
        for (int shake = 0; shake < 9; shake++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{40f, 0f, 0f}).build());
            Thread.sleep(300);
        }
        Thread.sleep(500);
        // A fix follows the shakes before the friend's notifications are checked.
        report(48.85, 2.35);
        // Fay's session lives in its own preferences, so Max's stored token is left as it was.
        TokenManager friendSession = TokenManager.getInstance(context.getSharedPreferences("friend", 0));
        friendSession.saveToken(api.login(emailOf(friend), "secret-" + emailOf(friend)).execute().body());
        ApiService friendApi = RetrofitBuilder.createServiceWithAuth(ApiService.class, friendSession);
        waitUntil(() -> {
            try {
                List<Notification> received = friendApi.getNotifications(friend).execute().body();
                // Any notification with the SOS body passes; its order and sender are not checked.
                return received.stream().anyMatch(n -> context.getString(R.string.sos).equals(n.getBody()));
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void aServiceWithNobodySignedInLetsGoOfTheShakeSensorWhenItStops() {
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // With no token the service still registers the shake listener, and destroying the service
        // must unregister it.
        tokenManager.deleteToken();
        ServiceController<GpsPositionService> service = start();
        assertEquals(1, shadowOf(sensors).getListeners().size());
        service.destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    private void sendTransition(int activity, int transition) {
        // sent by the device through the service's PendingIntent
        ActivityRecognitionClient.reportTransition(new ActivityTransitionResult(
                Collections.singletonList(new ActivityTransitionEvent(activity, transition, 0))));
        // Idling the main looper runs the service's handling of the transition before the caller
        // counts listeners.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
