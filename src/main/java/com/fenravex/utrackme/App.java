/*
 * Sets up process-wide state once, in an order other code relies on. The instance is set first so
 * the static getters work, and the network layer and notification channel follow. Next it reads
 * "prefs" for the location consent flag and the stored session, and copies the user's id and name
 * into static fields. It takes a one-time snapshot of the GPS and network state. Finally it starts
 * WorkManager by hand and registers a lifecycle callback that counts uses and foreground time
 * across all activities.
 */
package com.fenravex.utrackme;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.android.gms.ads.nativead.NativeAd;
import com.fenravex.utrackme.interfaces.NativeAdInterface;
import com.fenravex.utrackme.models.User;
import com.fenravex.utrackme.network.RetrofitBuilder;
import com.fenravex.utrackme.utils.AdsManager;
import com.fenravex.utrackme.utils.Utils;

/**
 * The application. It keeps the app-wide state the screens and services share (signed-in user,
 * unread counters, GPS, network and consent flags, a preloaded native ad), creates the
 * notification channels, and counts the app's uses and foreground seconds (APP_USE_TIMES and
 * APP_USAGE_DURATION in "prefs") for the rating prompt and the usage-log work.
 */
public class App extends Application {

    /**
     * Set in onCreate. getImageBaseUrl dereferences it directly, so it needs the application to
     * exist, while getAppPackageName has a fallback for a null instance.
     */
    private static App instance;

    public static int numMsg;
    public static int numNotifs;
    public static int show_dialog;
    public static boolean mAdClicked;
    public static boolean isGpsEnabled;
    public static boolean isLocationConsentOk;
    public static boolean isNetwork;
    public static int userId;
    /**
     * Defaults to an empty string, so readers get "" rather than null when no user is stored.
     * userId stays 0 in that case.
     */
    public static String userName = "";

    public NativeAd nativeAd;
    private boolean loggedIn;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        RetrofitBuilder.init(this);
        createNotificationChannels();

        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        isLocationConsentOk = prefs.getBoolean("DISCLOSURE_CONSENT_ACCEPT", false);
        TokenManager tokenManager = TokenManager.getInstance(prefs);
        // The logged-in flag starts from the stored token and can be changed later through
        // setIsLoggedIn.
        setIsLoggedIn(tokenManager.isLoggedIn());
        User user = tokenManager.getUser();
        if (user != null) {
            userId = user.getId();
            userName = user.getName();
        }
        // GPS and network state are read once at launch, and nothing in this class updates them
        // afterwards.
        isGpsEnabled = Utils.checkGpStatus(this);
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        isNetwork = networkInfo != null && networkInfo.isConnected();

        // This starts WorkManager with a default configuration. Calling WorkManager.initialize a
        // second time in the same process throws.
        WorkManager.initialize(this, new Configuration.Builder().build());
        registerActivityLifecycleCallbacks(new UsageCounter(prefs));
    }

    /**
     * A use begins when the first screen starts and ends when the last one stops; each adds one to
     * APP_USE_TIMES and its seconds to APP_USAGE_DURATION.
     */
    private static class UsageCounter implements ActivityLifecycleCallbacks {
        private final SharedPreferences prefs;
        /**
         * started counts activities that have started but not yet stopped. since holds the
         * wall-clock time at which that count last rose from zero.
         */
        private int started;
        private long since;

        UsageCounter(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            // The post-increment tests the old value. If A starts, the count goes from 0 to 1 and
            // a use is counted. B then starts (1 to 2) and A stops (2 to 1), so moving between
            // screens adds no new use.
            if (started++ == 0) {
                since = System.currentTimeMillis();
                prefs.edit().putInt("APP_USE_TIMES", prefs.getInt("APP_USE_TIMES", 0) + 1).apply();
            }
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            if (--started == 0) {
                // Whole seconds, with any remainder dropped. For example, 95,400 ms adds 95.
                int seconds = (int) ((System.currentTimeMillis() - since) / 1000);
                prefs.edit().putInt("APP_USAGE_DURATION", prefs.getInt("APP_USAGE_DURATION", 0) + seconds).apply();
            }
        }

        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }

    private void createNotificationChannels() {
        // Notification channels exist only from Android O onward, so older systems skip this. The
        // channel id is "gpsTracker" and its importance is high.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel("gpsTracker",
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setIsLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * Preloads the app-wide native ad that screens show when they have none of their own; the
     * listener, if any, hears the outcome.
     */
    public void loadNativeAd(NativeAdInterface listener) {
        AdsManager.loadNativeAd(this, new NativeAdInterface() {
            @Override
            public void onNativeAdReady(NativeAd ad) {
                // The ad is kept for screens to reuse, and the click flag is cleared because this
                // ad is new and has not been clicked.
                nativeAd = ad;
                mAdClicked = false;
                if (listener != null) listener.onNativeAdReady(ad);
            }

            @Override
            public void onNativeAdError(String message) {
                // On an error the previous nativeAd, if any, is left in place.
                if (listener != null) listener.onNativeAdError(message);
            }
        }, getString(R.string.native_ad_unit_id), 0);
    }

    public static String getImageBaseUrl() {
        return instance.getString(R.string.base_image_url);
    }

    public static String getAppPackageName() {
        // Before onCreate has run, this falls back to the package name of the App class.
        return instance != null ? instance.getPackageName() : App.class.getPackage().getName();
    }
}
