/*
 * Wraps the fused location client, Geocoder and GeofencingClient for the rest of the app.
 * Positions from postLastLocation and from the periodic callback go to postLocationToServer, which
 * needs a stored access token and user. With both present, it posts the point to the backend with
 * the battery percentage. Without network, or on a transport failure, it writes the point through
 * XtrackerDbHelper instead. The static updatesCallback is the only shared state: once permission
 * is held, startLocationUpdates removes the previous request before registering a new one, so at
 * most one callback is active.
 */
package com.fenravex.utrackme.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.fenravex.utrackme.App;
import com.fenravex.utrackme.MySettings;
import com.fenravex.utrackme.R;
import com.fenravex.utrackme.TokenManager;
import com.fenravex.utrackme.database.XtrackerDbHelper;
import com.fenravex.utrackme.interfaces.MyLocationListener;
import com.fenravex.utrackme.models.User;
import com.fenravex.utrackme.network.ApiService;
import com.fenravex.utrackme.network.RetrofitBuilder;
import com.fenravex.utrackme.services.MyGeofencesReceiver;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Location helpers: addresses, current and last location, periodic updates posted to the
 * backend (kept in the local table while offline), zone alerts and the location-settings prompt.
 */
public class GpsUtils {

    private static final String TAG = "GpsUtils";
    /**
     * The callback currently registered for periodic updates, or null. stopLocationUpdates needs
     * this exact object to unregister it.
     */
    private static LocationCallback updatesCallback;

    /** The addresses known at a point; empty, never null, when there are none. */
    public static List<Address> getAddress(Context context, double lat, double lng) {
        try {
            if (context != null && Geocoder.isPresent()) {
                // Asks for at most one result, so the list has zero or one element. Geocoder
                // errors, such as I/O failures, are caught and give the empty list.
                List<Address> addresses = new Geocoder(context).getFromLocation(lat, lng, 1);
                if (addresses != null) return addresses;
            }
        } catch (Exception e) {
            Log.e(TAG, "getAddress: ", e);
        }
        return new ArrayList<>();
    }

    private static FusedLocationProviderClient client(Context context) {
        // Uses the application context so that the client doesn't hold on to a screen that may be
        // destroyed.
        return LocationServices.getFusedLocationProviderClient(context.getApplicationContext());
    }

    @SuppressLint("MissingPermission")
    public static void getCurrentLocation(Context context, MyLocationListener listener) {
        try {
            // The null cancellation token means the request can't be cancelled. A success may
            // still deliver a null Location when no fix is available, and that null goes to the
            // listener unchanged.
            client(context).getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, null)
                    .addOnSuccessListener(listener::onCurrentLocation)
                    .addOnFailureListener(e -> listener.onCurrentLocationFailed(String.valueOf(e.getMessage())));
        } catch (SecurityException e) {
            // Thrown at once when location permission is missing, and reported through the same
            // failure method as an asynchronous error.
            listener.onCurrentLocationFailed(String.valueOf(e.getMessage()));
        }
    }

    /** Posts the last known location, when there is one and location sharing was agreed to. */
    @SuppressLint("MissingPermission")
    public static void postLastLocation(Context context) {
        try {
            client(context).getLastLocation().addOnSuccessListener(location -> {
                // A null last location, or missing consent, means nothing is sent.
                if (location != null && App.isLocationConsentOk) {
                    postLocationToServer(context, TokenManager.getInstance(context.getSharedPreferences("prefs", Context.MODE_PRIVATE)), location);
                }
            });
        } catch (SecurityException e) {
            Log.e(TAG, "postLastLocation: ", e);
        }
    }

    /**
     * Sends a position with its speed and the battery level. Without network, or when the call
     * can't reach the backend, the position is kept locally for the later upload.
     */
    public static void postLocationToServer(Context context, TokenManager tokenManager, Location location) {
        User user = tokenManager.getUser();
        // Nothing is sent or stored before sign-in: both the access token and the saved user are
        // required, and the local row is keyed by the user's id.
        if (tokenManager.getToken().getAccessToken() == null || user == null) return;
        int battery = batteryLevel(context);
        // App.isNetwork is checked first, so an offline device stores the point right away instead
        // of waiting for a failed call.
        if (!App.isNetwork) {
            savePositionLocally(context, user, location, battery);
            return;
        }
        RetrofitBuilder.createServiceWithAuth(ApiService.class, tokenManager)
                .postPosition(location.getLatitude(), location.getLongitude(), location.getAltitude(), location.getSpeed(), battery)
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                        // Any HTTP answer, including an error status, counts as delivered. Only
                        // onFailure, a transport error, keeps the point locally.
                        Log.d(TAG, "postLocationToServer: " + response.code());
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                        savePositionLocally(context, user, location, battery);
                    }
                });
    }

    private static void savePositionLocally(Context context, User user, Location location, int battery) {
        // A new helper is opened for each save. The application context is used because the
        // callback may outlive the caller.
        new XtrackerDbHelper(context.getApplicationContext()).savePositionLocally(user.getId(), location.getLatitude(),
                location.getLongitude(), location.getAltitude(), location.getSpeed(), battery);
    }

    private static int batteryLevel(Context context) {
        // Registering a null receiver for the sticky battery broadcast returns its last value
        // without subscribing.
        Intent status = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (status == null) return 0;
        int level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // The percentage comes from level and scale: level 45 with scale 50 gives 90. A missing
        // scale defaults to 100, and a scale of zero or less gives 0.
        return scale > 0 ? level * 100 / scale : 0;
    }

    /**
     * Asks for a position every interval chosen in the settings and posts each one; a second call
     * replaces the first.
     */
    @SuppressLint("MissingPermission")
    public static void startLocationUpdates(Context context) {
        if (!Utils.checkLocationPermission(context)) return;
        // Removing the earlier callback first keeps a second call from leaving two requests
        // posting side by side.
        stopLocationUpdates(context);
        // The setting is in minutes: a value of 5 gives an interval of 300000 ms and a fastest
        // interval of 150000 ms.
        long interval = MySettings.getInstance(context.getSharedPreferences("mySettingPrefs", Context.MODE_PRIVATE))
                .getPositionsUpdateInterval() * DateUtils.MINUTE_IN_MILLIS;
        LocationRequest request = new LocationRequest();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        request.setInterval(interval);
        request.setFastestInterval(interval / 2);
        TokenManager tokenManager = TokenManager.getInstance(context.getSharedPreferences("prefs", Context.MODE_PRIVATE));
        // Each delivered result posts only its most recent location, so a batch of several fixes
        // sends just one.
        updatesCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult result) {
                Location location = result.getLastLocation();
                if (location != null) postLocationToServer(context, tokenManager, location);
            }
        };
        // Callbacks run on the main looper. postLocationToServer is therefore entered on the main
        // thread, where it only enqueues the network call or saves the row.
        client(context).requestLocationUpdates(request, updatesCallback, Looper.getMainLooper());
    }

    public static void stopLocationUpdates(Context context) {
        if (updatesCallback != null) {
            client(context).removeLocationUpdates(updatesCallback);
            updatesCallback = null;
        }
    }

    /**
     * Watches the zone around a point: entering or leaving it reaches MyGeofencesReceiver.
     */
    @SuppressLint("MissingPermission")
    public static void addLocationAlert(Context context, GeofencingClient geofencingClient, float lat, float lng, int radius) {
        // A radius of zero or less is rejected, so no geofence is registered without a usable
        // zone.
        if (!Utils.checkLocationPermission(context) || radius <= 0) return;
        // The fixed request id "zone" means a new alert replaces the previous one, and
        // removeLocationAlert can drop it by that id.
        Geofence geofence = new Geofence.Builder()
                .setRequestId("zone")
                .setCircularRegion(lat, lng, radius)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                .build();
        // INITIAL_TRIGGER_ENTER fires an enter event at once if the device is already inside the
        // zone.
        GeofencingRequest request = new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .addGeofence(geofence)
                .build();
        Intent intent = new Intent(context, MyGeofencesReceiver.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every call. It is
        // mutable because the system fills in the geofence event.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        geofencingClient.addGeofences(request, pendingIntent)
                .addOnSuccessListener(unused -> Log.d(TAG, "addLocationAlert: zone watched"))
                .addOnFailureListener(e -> Log.e(TAG, "addLocationAlert: ", e));
    }

    /** Stops watching the zone that addLocationAlert set. */
    public static void removeLocationAlert(Context context) {
        // Removes the zone by its fixed id, using a fresh client from the context rather than the
        // one passed to addLocationAlert.
        LocationServices.getGeofencingClient(context).removeGeofences(Collections.singletonList("zone"));
    }

    /** Offers to open the location settings when location is off. */
    public static void turnOnLocation(Context context) {
        // Nothing to do when there is no context or the GPS provider is already on.
        if (context == null || Utils.checkGpStatus(context)) return;
        Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // An Activity can host the confirmation dialog. Any other context opens the settings
        // directly, in a new task.
        if (context instanceof Activity) {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.alert_title)
                    .setMessage(R.string.location_off)
                    .setPositiveButton(R.string.ok, (dialog, which) -> context.startActivity(settings))
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        } else {
            context.startActivity(settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
