package com.fenravex.utrackme.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.IBinder;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;
import androidx.lifecycle.LifecycleService;
import androidx.lifecycle.LiveData;

import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.fenravex.utrackme.App;
import com.fenravex.utrackme.MySettings;
import com.fenravex.utrackme.R;
import com.fenravex.utrackme.TokenManager;
import com.fenravex.utrackme.database.UserPosition;
import com.fenravex.utrackme.database.XtrackerDbHelper;
import com.fenravex.utrackme.interfaces.MyLocationListener;
import com.fenravex.utrackme.interfaces.PostListener;
import com.fenravex.utrackme.network.MyInternetConnexionUtils;
import com.fenravex.utrackme.ui.activities.MainActivity;
import com.fenravex.utrackme.utils.AppExecutors;
import com.fenravex.utrackme.utils.GpsUtils;
import com.fenravex.utrackme.utils.MySensorsUtils;
import com.fenravex.utrackme.utils.MyUserActivityRecognition;
import com.fenravex.utrackme.utils.Utils;

import java.util.List;
import java.util.UUID;


/**
 * Foreground location service that runs GPS updates, the saved geofence, activity-transition
 * handling, upload of cached positions and shake-to-SOS. A LifecycleService so LiveData can be
 * observed with the service as owner.
 */
public class GpsPositionService extends LifecycleService implements PostListener {
    private String TAG = "GpsPositionService";
    /**
     * Static flag true from onCreate until onDestroy, readable without an instance.
     */
    public static boolean isServiceRunning;
    private MyGpsLocationReceiver myGpsLocationReceiver;
    private static Location mLocation;
    private static GpsPositionService INSTANCE;
    private TransitionsReceiver mTransitionsReceiver;
    private static final String TRANSITIONS_RECEIVER_ACTION =
            "com.fenravex.utrackme.TRANSITIONS_RECEIVER_ACTION";
    private PendingIntent mActivityTransitionsPendingIntent;
    /**
     * Static and starts as "STILL", so until a transition arrives, the extra start below happens
     * only when activity recognition is not approved.
     */
    private static String userActivityRecognitionStatus = "STILL";
    private TokenManager tokenManager;
    private MySettings mySettings;
    private SensorManager sensorManager;
    private double previousAccelValue;
    private double currentAccelValue;
    private Sensor mAccelerometer;
    private boolean initSensor = false;
    private float shakeThreshold = 20.0f;
    private ConnectivityManager cManager;
    private ConnectivityManager.NetworkCallback networkCallback;
    private String userName;
    private ConsentReceiver consentReceiver;
    private Vibrator vibrator;
    private MediaSessionCompat mediaSessionCompat;
    MySensorsUtils mShakeDetector;


    /**
     * Lazily creates one cached instance; synchronized so two threads cannot each create one.
     */
    public static synchronized GpsPositionService getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new GpsPositionService();
        }
        return INSTANCE;
    }

    public GpsPositionService() {
        isServiceRunning = false;
        // Placeholder of "user" plus the first 4 characters of a random UUID, e.g. "user3f9a";
        // replaced by the account name once a logged-in user is present.
        userName = "user" + UUID.randomUUID().toString().substring(0, 4);
    }

    /**
     * Must run first in onStartCommand: a service started as a foreground service has to call
     * startForeground soon or the system stops it. Type LOCATION keeps location access while the
     * app is in the background; the notification id is 1.
     */
    public void startForegroundService() {

        Intent notificationIntent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        Notification notification = getNotification(pendingIntent, getString(R.string.gps_tracker_started));
        ServiceCompat.startForeground(this, 1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);

        Log.d(TAG, "startForegroundService: ");

    }

    @Override
    public void onCreate() {

        super.onCreate();
        Intent notificationIntent = new Intent(this, MainActivity.class);
        isServiceRunning = true;
        myGpsLocationReceiver = new MyGpsLocationReceiver();
        // Watches location-mode switches for the whole life of the service; unregistered in
        // onDestroy.
        IntentFilter locationFilter = new IntentFilter("android.location.MODE_CHANGED");
        registerReceiver(myGpsLocationReceiver, locationFilter);
        tokenManager = TokenManager.getInstance(getSharedPreferences("prefs", 0));
        mySettings = MySettings.getInstance(getSharedPreferences("mySettingPrefs", 0));
        Intent intent = new Intent(TRANSITIONS_RECEIVER_ACTION).setPackage(getPackageName());
        // Same action and request code 0, so enabling transitions in onStartCommand and disabling
        // them in onDestroy use the same PendingIntent. Mutable, so Play services can fill in the
        // transition result.
        mActivityTransitionsPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);
        // The receiver exists only when the activity permission is held; onDestroy unregisters it
        // only when non-null, and lets it go if it was never registered.
        if (Utils.checkActivityPermission(getApplicationContext())) {
            mTransitionsReceiver = new TransitionsReceiver();
        }

        // Must run in onCreate: it sets sensorManager and mShakeDetector, which onStartCommand
        // registers and onDestroy unregisters.
        setupDeviceShakeDetection();

        // Observed once, with the service as lifecycle owner, so each reconnection uploads the
        // cached positions once and the observer goes away with the service.
        checkInternetConnection();

    }


    @Override
    public IBinder onBind(Intent intent) {
        super.onBind(intent);
        return null;
    }


    @SuppressLint("MissingPermission")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any exception below is only printed, so the remaining steps are skipped but the service
        // still returns START_STICKY.
        try {
            Log.d(TAG, "onStartCommand: ");
            startForegroundService();

            // Until location sharing is agreed to, a notification asks for it.
            if (!App.isLocationConsentOk) showConsentNotification();
            // Location is fetched and posted only for a logged-in user: both an access token and a
            // user must be present.
            if (tokenManager.getToken().getAccessToken() != null && tokenManager.getUser() != null) {
                GpsUtils.getCurrentLocation(GpsPositionService.this, new MyLocationListener() {
                    @Override
                    public void onCurrentLocation(Location location) {
                        mLocation = location;
                        if (location != null) {
                            GpsUtils.postLocationToServer(GpsPositionService.this, tokenManager, location);
                        }
                    }

                    @Override
                    public void onCurrentLocationFailed(String error) {
                        Log.e(TAG, "onCurrentLocationFailed: ", null);
                    }
                });
            }
            // Notification id 12131214 opens system location settings; MyGpsLocationReceiver
            // cancels the same id once location is back on.
            if (!Utils.checkGpStatus(GpsPositionService.this)) {
                Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                PendingIntent pendingIntent = PendingIntent.getActivity(GpsPositionService.this, 0, locationIntent, PendingIntent.FLAG_IMMUTABLE);
                Utils.showLocationOffNotification(GpsPositionService.this, getString(R.string.alert_title), getString(R.string.location_off), R.drawable.ic_launcher, 12131214, pendingIntent);
            }

            GeofencingClient geofencingClient = LocationServices.getGeofencingClient(getApplicationContext());

            String gpsPosition = intent != null ? intent.getStringExtra("gpsPosition") : null;
            SharedPreferences geoAlertLocationPrefs = this.getSharedPreferences("geoPrefs", 0);
            // A geofence is re-added only when a "radius" was saved; lat and lng fall back to 0 if
            // absent.
            if (geoAlertLocationPrefs != null && geoAlertLocationPrefs.contains("radius")) {
                GpsUtils.addLocationAlert(getApplicationContext(), geofencingClient, geoAlertLocationPrefs.getFloat("lat", 0), geoAlertLocationPrefs.getFloat("lng", 0), geoAlertLocationPrefs.getInt("radius", 0));
            }

            if (tokenManager.getToken().getAccessToken() != null && tokenManager.getUser() != null) {
                GpsUtils.startLocationUpdates(getApplicationContext());

                // Updates are started again when activity recognition is not approved or the last
                // activity is not STILL, and only while GPS is on.
                if (!MyUserActivityRecognition.activityRecognitionPermissionApproved(getApplicationContext()) ||
                        !userActivityRecognitionStatus.equals("STILL")) {
                    if(App.isGpsEnabled){
                        GpsUtils.startLocationUpdates(getApplicationContext());
                    }
                }
                if (Utils.checkActivityPermission(getApplicationContext())) {
                    registerReceiver(mTransitionsReceiver,
                            new IntentFilter(TRANSITIONS_RECEIVER_ACTION));
                    MyUserActivityRecognition.enableActivityRecognition(getApplicationContext(), mActivityTransitionsPendingIntent);
                }
                // From here the account name replaces the random placeholder.
                userName = tokenManager.getUser().getName();
            }
            sensorManager.registerListener(mShakeDetector, mAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);

            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // START_STICKY asks the system to recreate the service after it is killed; such a restart
        // may deliver a null intent.
        super.onStartCommand(intent, flags, startId);
        return START_STICKY;
    }

    private Notification getNotification(PendingIntent pendingIntent, String text) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "gpsTracker")
                .setContentTitle(getString(R.string.app_name))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOngoing(true);

        return builder.build();


    }

    @Override
    public void onDestroy() {

        Log.i(TAG, "onDestroy: GpsPositionSercice");
        isServiceRunning = false;
        // Each step can throw; a failure skips the rest of the cleanup and super.onDestroy, but
        // stopForeground still runs after the catch.
        try {

            mLocation = null;
            if (mediaSessionCompat != null) {
                mediaSessionCompat.release();
            }
            GpsUtils.stopLocationUpdates(getApplicationContext());
            // Stop activity transitions.
            MyUserActivityRecognition.disableActivityTransitions(getApplicationContext(), mActivityTransitionsPendingIntent);
            if (mTransitionsReceiver != null) {
                try {
                    // Registered only for a signed-in user.
                    unregisterReceiver(mTransitionsReceiver);
                } catch (IllegalArgumentException notRegistered) {
                }
            }
            if (myGpsLocationReceiver != null) {
                unregisterReceiver(myGpsLocationReceiver);
            }
            sensorManager.unregisterListener(mShakeDetector);
            // cManager and networkCallback are set only by checkConnectionStatus; the null check
            // covers the case where it never ran.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N && networkCallback != null) {
                cManager.unregisterNetworkCallback(networkCallback);
            }
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopForeground(true);
    }


    /**
     * Stops GPS updates when the device enters STILL and restarts them on any other transition
     * event.
     */
    private class TransitionsReceiver extends BroadcastReceiver {

        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {

            // Ignores broadcasts with any other action.
            if (!TextUtils.equals(TRANSITIONS_RECEIVER_ACTION, intent.getAction())) {
                return;
            }

            if (ActivityTransitionResult.hasResult(intent)) {
                ActivityTransitionResult result = ActivityTransitionResult.extractResult(intent);
                int size = result.getTransitionEvents().size();
                // Only the newest event in the batch is acted on; earlier events are ignored.
                // Assumes the result holds at least one event.
                ActivityTransitionEvent event = result.getTransitionEvents().get(size - 1);


                if (MyUserActivityRecognition.toActivityString(event.getActivityType()).equals("STILL") &&
                        MyUserActivityRecognition.toTransitionType(event.getTransitionType()).equals("ENTER")) {
                    GpsUtils.stopLocationUpdates(context);
                    userActivityRecognitionStatus = "STILL";
                    Log.d(TAG, "onReceiveTransition: STILL");
                } else {
                    userActivityRecognitionStatus = MyUserActivityRecognition.toActivityString(event.getActivityType());
                    GpsUtils.startLocationUpdates(getApplicationContext());
                    Log.d(TAG, "onReceiveTransition: moving");
                }


            }
        }
    }

    /**
     * Registers a callback that, whenever a network becomes available, uploads cached positions
     * for a logged-in user and then deletes them locally. Returns false in every case, so the
     * result carries no connection state.
     */
    public boolean checkConnectionStatus(Context context) {
        cManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest request = new NetworkRequest.Builder().build();

        networkCallback = new ConnectivityManager.NetworkCallback() {

            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                if (tokenManager.getToken().getAccessToken() != null && tokenManager.getUser() != null) {

                    XtrackerDbHelper xtrackerDbHelper = new XtrackerDbHelper(getApplicationContext());
                    List<UserPosition> cachedPosition = xtrackerDbHelper.getNonObservablePositions();
                    if (cachedPosition != null && cachedPosition.size() > 0) {
                        Toast.makeText(context, "uTrackMe - Syncing data with server ...", Toast.LENGTH_SHORT).show();
                        String positionsArrayJson = new Gson().toJson(cachedPosition);
                        Utils.postUserOfflinePositions(getApplicationContext(), positionsArrayJson);
                        XtrackerDbHelper.deleteAllLocalPositions(getApplicationContext());
                    }
                }
                App.isNetwork = true;

            }

            @Override
            public void onLost(Network network) {
                super.onLost(network);
            }
        };


        cManager.registerNetworkCallback(request, networkCallback);
        return false;
    }

    /**
     * Any reply containing "success" clears all cached positions.
     */
    @Override
    public void success(String result) {

        if (result.contains("success")) {
            XtrackerDbHelper.deleteAllLocalPositions(getApplicationContext());
        }

    }

    @Override
    public void failed(String result) {
        Log.d(TAG, "failedOfflinePosition: " + result);
    }


    // Shaking the device triggers an SOS alert to the emergency contact group.
    private void setupDeviceShakeDetection() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        List<Sensor> deviceSensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
        Log.d(TAG, "detectDeviceShaking: " + deviceSensors.toString());
        // Each shake runs on the disk executor, fetches a location, vibrates for 500 ms and sends
        // the SOS notification to the emergency contact group; the location itself is only logged.
        mShakeDetector = new MySensorsUtils(new MySensorsUtils.OnShakeListener() {
            @Override
            public void onShake() {
                AppExecutors.getInstance().diskIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        GpsUtils.getCurrentLocation(GpsPositionService.this, new MyLocationListener() {
                            @Override
                            public void onCurrentLocation(Location location) {
                                Log.d(TAG, "onCurrentLocationSos: " + location);
                                // VibrationEffect exists only from Android O; older releases use
                                // vibrate(long).
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    Log.d(TAG, "onCurrentLocationSos: Vibration");
                                    // 500 ms at amplitude 1 on the 1–255 scale, the weakest
                                    // non-zero strength.
                                    vibrator.vibrate(VibrationEffect.createOneShot(500, 1));
                                } else {
                                    vibrator.vibrate(500);
                                }
                                Utils.sendSosAlertNotification(getApplicationContext(), mySettings.getEmergenyContactGroup(), getString(R.string.sos), "sos", null);
                            }

                            @Override
                            public void onCurrentLocationFailed(String error) {

                            }
                        });
                    }
                });
            }
        });

    }

    /**
     * Every reported connection triggers an upload of cached positions on the disk executor.
     */
    private void checkInternetConnection() {
        LiveData<Boolean> myNetworkConnexionListener = new MyInternetConnexionUtils(getApplication());

        myNetworkConnexionListener.observe(this, connected -> {
            App.isNetwork = connected;
            if (connected) {
                AppExecutors.getInstance().diskIO().execute(this::postCachedLocationToServer);
            }
        });
    }

    /**
     * Reads cached positions from the local database and posts them as one JSON array; the table
     * is cleared once the backend confirms.
     */
    private void postCachedLocationToServer() {
        if (tokenManager.getToken().getAccessToken() != null && tokenManager.getUser() != null) {

            XtrackerDbHelper xtrackerDbHelper = new XtrackerDbHelper(getApplicationContext());
            List<UserPosition> cachedPosition = xtrackerDbHelper.getNonObservablePositions();
            if (cachedPosition != null && cachedPosition.size() > 0) {
                // A Toast must be shown from the main thread, hence the hop from the disk
                // executor.
                AppExecutors.getInstance().mainThread().execute(() -> Toast.makeText(getApplicationContext(), "uTrackMe - Syncing data with server ...", Toast.LENGTH_SHORT).show());
                String positionsArrayJson = new Gson().toJson(cachedPosition);
                // The cache is cleared by success once the backend has taken the batch.
                Utils.postUserOfflinePositions(getApplicationContext(), positionsArrayJson, this);
            }
        }
    }

    /**
     * Notification 12131217: location sharing needs the user's consent. Its accept action reaches
     * ConsentReceiver; a tap opens the home screen, which shows the disclosure.
     */
    private void showConsentNotification() {
        Intent accept = new Intent(this, ConsentReceiver.class).putExtra("action", "CONSENT_ACCEPT");
        PendingIntent acceptIntent = PendingIntent.getBroadcast(this, 12131217, accept, PendingIntent.FLAG_IMMUTABLE);
        PendingIntent openIntent = PendingIntent.getActivity(this, 12131217, new Intent(this, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(this, "gpsTracker")
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.consent_request))
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentIntent(openIntent)
                .addAction(0, getString(R.string.ok), acceptIntent)
                .setAutoCancel(true)
                .build();
        try {
            androidx.core.app.NotificationManagerCompat.from(this).notify(12131217, notification);
        } catch (SecurityException e) {
            Log.e(TAG, "showConsentNotification: ", e);
        }
    }


}
