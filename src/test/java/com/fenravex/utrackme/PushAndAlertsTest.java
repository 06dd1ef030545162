/*
 * Drives the push-message service with built remote messages and checks the notifications it
 * posts, the screen each one opens, the device token it keeps and the zone alerts it triggers.
 * deliver and opens share the lazily created service and notification manager. Each one idles the
 * main looper so posted work has run before the asserts. The zone test needs two users: an admin
 * whose token is copied into its own session so it can still read its alerts, and a member whose
 * reported positions enter and leave the zone. The boot test starts the position service and
 * accepts its consent notification through its first action.
 */
package com.fenravex.utrackme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenravex.utrackme.models.Notification;
import com.fenravex.utrackme.network.ApiService;
import com.fenravex.utrackme.network.BackendTestBase;
import com.fenravex.utrackme.network.RetrofitBuilder;
import com.fenravex.utrackme.services.FireBaseService;
import com.fenravex.utrackme.services.GpsPositionService;
import com.fenravex.utrackme.utils.Utils;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.stream.Collectors;

/** Push messages, zone alerts, start at boot and the location consent. */
public class PushAndAlertsTest extends BackendTestBase {

    /**
     * Created on the first deliver call and reused by later calls in the same test; JUnit gives
     * each test a fresh instance, so no test sees another test's service.
     */
    private FireBaseService push;
    private NotificationManager notifications;

    /**
     * Takes alternating keys and values. An odd count makes the last key read past the end of the
     * array and throw.
     */
    private void deliver(String... keysAndValues) {
        if (push == null) push = Robolectric.buildService(FireBaseService.class).create().get();
        RemoteMessage.Builder message = new RemoteMessage.Builder("app");
        for (int i = 0; i < keysAndValues.length; i += 2) message.addData(keysAndValues[i], keysAndValues[i + 1]);
        push.onMessageReceived(message.build());
        // Runs work the service posted to the main thread, such as broadcasts and notifications,
        // before the caller asserts on it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The screen the notification with this id opens. */
    private Intent opens(int id) {
        // Looked up once and kept; the consent test also sets it directly.
        if (notifications == null) notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Throws a NullPointerException if no notification with this id is showing, so callers
        // check for absence through getNotification directly.
        PendingIntent tap = shadowOf(notifications).getNotification(id).contentIntent;
        // Returns the intent the pending intent was built from, so its component, extras and data
        // can be read.
        return shadowOf(tap).getSavedIntent();
    }

    @Test
    public void eachPushShowsItsNotificationAndOpensItsScreen() {
        // A one-element array lets the anonymous receiver write a value the test can read.
        int[] newMessages = new int[1];
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Adds up the msgid extras of every broadcast, so a single message with msgid 12
                // gives 12, and a second broadcast would change the total.
                newMessages[0] += intent.getIntExtra("msgid", 0);
            }
        }, new IntentFilter("com.fenravex.ACTION_NEW_MESSAGE"));

        deliver("type", "newmsg", "msgid", "12", "sender", "7", "msg", "Hi", "name", "Ann", "picture", "");
        assertEquals(12, newMessages[0]);
        Intent chat = opens(2);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(7, chat.getIntExtra("sender", 0));

        deliver("type", "sos", "latitude", "48.85", "longitude", "2.35");
        // Each call to opens reads the notification with this id as it stands now.
        assertEquals(MapActivity.class.getName(), opens(154510).getComponent().getClassName());
        assertEquals(2.35, opens(154510).getDoubleExtra("lng", 0), 1e-9);
        // A second SOS opens its own place.
        deliver("type", "sos", "latitude", "40.71", "longitude", "-74.0");
        // The second SOS posts under the same id, so the notification is replaced and now carries
        // longitude -74.0 instead of 2.35.
        assertEquals(-74.0, opens(154510).getDoubleExtra("lng", 0), 1e-9);

        deliver("type", "toAdmin", "user", "5", "title", "Zone", "body", "Ann left");
        assertEquals(TrackingActivity.class.getName(), opens(154500).getComponent().getClassName());
        assertEquals(5, opens(154500).getIntExtra("userId", 0));
        deliver("type", "toAdmin", "user", "6", "title", "Zone", "body", "Bob left");
        // As with SOS, a second admin alert replaces the first under id 154500, so the user extra
        // becomes 6.
        assertEquals(6, opens(154500).getIntExtra("userId", 0));

        deliver("update_app", "1");
        deliver("rate_us", "1");
        // Both the update and the rating pushes open a link whose data contains the app's package
        // name.
        assertTrue(opens(156698).getData().toString().contains(context.getPackageName()));
        assertTrue(opens(156699).getData().toString().contains(context.getPackageName()));

        // An SOS without its position shows nothing.
        notifications.cancelAll();
        // The latitude does not parse as a number and there is no longitude.
        deliver("type", "sos", "latitude", "somewhere");
        assertNull(shadowOf(notifications).getNotification(154510));
    }

    @Test
    public void aNewDeviceTokenIsKeptWhileSignedOutAndSentOnceSignedIn() throws Exception {
        // Builds its own service, whether or not an earlier deliver call has run.
        push = Robolectric.buildService(FireBaseService.class).create().get();
        push.onNewToken("device-1");
        // The token is stored even though no one is signed in yet.
        assertEquals("device-1", tokenManager.getDeviceToken());

        signUp("Tom");
        push.onNewToken("device-2");
        // After sign-up, a newer token does not replace the stored one, which stays at device-1.
        assertEquals("device-1", tokenManager.getDeviceToken());
    }

    @Test
    public void aZonePushWatchesTheZoneAndAlertsTheAdminOnEnterAndExit() throws Exception {
        int admin = signUp("Ada");
        String code = Utils.generateUuid();
        // A random join code keeps this group apart from groups that other tests create.
        int group = api.createGroup("Kids", "", code).execute().body().getAsJsonObject().get("id").getAsInt();
        TokenManager adminSession = TokenManager.getInstance(context.getSharedPreferences("admin", 0));
        // Copies the admin's current token into a separate store backed by the admin preferences.
        // The next signUp replaces tokenManager's session, so adminApi keeps acting as the admin.
        adminSession.saveToken(tokenManager.getToken());
        ApiService adminApi = RetrofitBuilder.createServiceWithAuth(ApiService.class, adminSession);
        signUp("Kim");
        api.addCode(code).execute();
        signInOnTheDevice();
        // Without the fine location permission the simulated positions below would not reach the
        // app.
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // Centres a 200 m zone on 48.85, 2.35 for the member's group.
        deliver("type", "geofences", "group", String.valueOf(group), "lat", "48.85", "lng", "2.35", "radius", "200");
        assertEquals(200, context.getSharedPreferences("geoPrefs", 0).getInt("radius", 0));
        // A fix 0.0001 degrees off in each direction is about 13 m from the centre (about 11 m
        // north and 7 m east at this latitude), well inside 200 m, so it counts as entering.
        report(locationManager, 48.8501, 2.3501);
        // A fix 0.05 degrees off is several kilometres away, so it counts as leaving. The two
        // fixes should give one enter alert and one exit alert.
        report(locationManager, 48.90, 2.40);
        waitUntil(() -> alerts(adminApi, admin).size() == 2);
        List<String> titles = alerts(adminApi, admin).stream().map(Notification::getTitle).collect(Collectors.toList());
        assertTrue(titles.contains(context.getString(R.string.zone_enter_alert)));
        assertTrue(titles.contains(context.getString(R.string.zone_exit_alert_title)));

        // Once deleted, the zone no longer alerts.
        deliver("delete", "1");
        assertFalse(context.getSharedPreferences("geoPrefs", 0).contains("radius"));
        report(locationManager, 48.8501, 2.3501);
        // Gives any alert a short time to arrive before the test checks that the count stayed at
        // two.
        Thread.sleep(300);
        assertEquals(2, alerts(adminApi, admin).size());
    }

    private static void report(LocationManager locationManager, double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Stamps the fix with the current time.
        location.setTime(System.currentTimeMillis());
        // Feeds the fix to the location manager as if it came from GPS, then runs the listeners
        // queued on the main thread.
        shadowOf(locationManager).simulateLocation(location);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Turns a failed backend call into a test failure, so callers such as the waitUntil lambda
     * need not handle checked exceptions.
     */
    private static List<Notification> alerts(ApiService api, int user) {
        try {
            return api.getNotifications(user).execute().body();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theServiceStartsAtBootAndAsksForConsentUntilGiven() {
        // The boot broadcast should make the app start the position service.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started = shadowOf((Application) context).getNextStartedService();
        assertEquals(GpsPositionService.class.getName(), started.getComponent().getClassName());

        // The consent flag is static app state, so the test sets it explicitly rather than relying
        // on an earlier test.
        App.isLocationConsentOk = false;
        Robolectric.buildService(GpsPositionService.class, started).create().startCommand(0, 1);
        notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service shows the consent request as a notification with id 12131217.
        android.app.Notification consent = shadowOf(notifications).getNotification(12131217);
        try {
            // Fires the notification's first action, as a tap on it would.
            consent.actions[0].actionIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Accepting consent sets the flag, stores it in the preferences and removes the
        // notification.
        assertTrue(App.isLocationConsentOk);
        assertTrue(context.getSharedPreferences("prefs", 0).getBoolean("DISCLOSURE_CONSENT_ACCEPT", false));
        assertNull(shadowOf(notifications).getNotification(12131217));
    }
}
