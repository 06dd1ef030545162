/*
 * Base activity that the app's screens share: it requests content transitions, checks on a
 * background thread whether to show a rating dialog, and observes unread message and unseen
 * notification totals to draw toolbar badges. It also schedules a periodic affiliate-ad download
 * and loads an interstitial and a rewarded interstitial ad. Between onStart and onStop a local
 * broadcast receiver adds to the shared App.numMsg counter and redraws the message badge. The
 * options menu routes to sign-in or logout, web pages, sharing, the store and screens that need an
 * access token. Back presses show one of the loaded ads, chosen by the screen's simple class name.
 */
package com.fenravex.utrackme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenravex.utrackme.interfaces.PostListener;
import com.fenravex.utrackme.interfaces.RewardedInterstitialAdInterface;
import com.fenravex.utrackme.kotlin.Injection;
import com.fenravex.utrackme.kotlin.ui.MessagesActivityKt;
import com.fenravex.utrackme.kotlin.viewmodels.MessageViewModel;
import com.fenravex.utrackme.models.AffiliateAd;
import com.fenravex.utrackme.scheduled_jobs.AffiliateAdsDownloadingWork;
import com.fenravex.utrackme.ui.activities.MainActivity;
import com.fenravex.utrackme.ui.viewmodels.NotificationViewModel;
import com.fenravex.utrackme.utils.AdsManager;
import com.fenravex.utrackme.utils.AppExecutors;
import com.fenravex.utrackme.utils.CodeDialogFragment;
import com.fenravex.utrackme.utils.GpsUtils;
import com.fenravex.utrackme.utils.InternalRatingDialogFragment;
import com.fenravex.utrackme.utils.MySocialLogin;
import com.fenravex.utrackme.utils.Utils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

public class MyBaseActivity extends AppCompatActivity implements PostListener {
    private String TAG = "MyBaseActivity";
    private FirebaseAnalytics mFirebaseAnalytics;
    private int totalMsgs;
    private int retryAttempt;

    /**
     * Null until a load succeeds, and set back to null when the ad shows, when a load fails and in
     * onStop; onBackPressed shows it only when it is non-null.
     */
    protected InterstitialAd mInterstitialAd;

    /**
     * Set by the AdsManager callback in loadRewardedInterstitial and shown only on back from
     * TrackingActivity.
     */
    protected RewardedInterstitialAd rewardedInterstitialAd;

    public NativeAd nativeAd;
    public AffiliateAd affiliateAd;
    /**
     * Assigned in onCreate after the async loaders have started; the menu callbacks read it later.
     */
    private TokenManager tokenManager;
    /**
     * Hold the badge attached most recently to each menu item, so the next show call can detach it
     * before attaching a new one.
     */
    private BadgeDrawable msgBadge, notifBadge;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must run before any content view is set, which subclasses do after
        // super.onCreate; it lets the scene transition animations used in the menu handlers run.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Each of these four calls starts work that finishes later: a delayed background check,
        // two LiveData observers and a WorkManager schedule.
        launchInAppReview();
        loadNumUnreadMsgs();
        loadUnseenNotifications();
        setupAffiliateAdWork();

        tokenManager = TokenManager.getInstance(this.getSharedPreferences("prefs", MODE_PRIVATE));

        // Ads requested from these devices come back as test ads. The configuration is set before
        // loadAd and loadRewardedInterstitial so it covers both requests.
        List<String> testDeviceIds = Arrays.asList("D5CC398A26DDC628CFFC0FCEAD5C3D1A", "A6D27156390B2CEDDDAB7E57A8114BF5");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // The configuration applies to the whole MobileAds process, not just this activity.
        MobileAds.setRequestConfiguration(configuration);

        Log.d(TAG, "onCreate: loading ad");
        loadAd();
        loadRewardedInterstitial();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered on every onStart and removed in onStop, so broadcasts update the badge only
        // while the screen is visible.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("com.fenravex.ACTION_NEW_MESSAGE"));
    }

    @Override
    protected void onResume() {
        super.onResume();

        //show badges number
        showMsgBadge(App.numMsg);
        // Redraws from the shared App counters, which another screen or the receiver may have
        // changed while this one was hidden.
        showNotifBadge(App.numNotifs);

        if (App.mAdClicked) {
            // After an ad click, App is asked for a fresh native ad.
            App.getInstance().loadNativeAd(null);
        }
    }

    @Override
    protected void onStop() {
        // The interstitial is dropped when the screen stops, so none is shown after it comes back;
        // loadAd runs again only from onCreate or after a shown ad is dismissed.
        mInterstitialAd = null;
        if (mMessageReceiver != null) LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroyMybase: " + this.nativeAd);

        // Mirrors the unregister in onStop, which has already run in the normal lifecycle.
        if (mMessageReceiver != null) LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        if (mInterstitialAd != null) {
            mInterstitialAd = null;
        }

        if (rewardedInterstitialAd != null) {
            rewardedInterstitialAd = null;
        }

        if (nativeAd != null) {
            // Releases the native ad this screen held.
            nativeAd.destroy();
        }

        //Cancel the shared ad timer
        if (AdsManager.personalAdRetryTimer != null) {
            // The timer is a static field in AdsManager, so destroying any screen cancels the one
            // shared timer for all of them.
            AdsManager.personalAdRetryTimer.cancel();
            AdsManager.personalAdRetryTimer = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);

        //set user logged in state
        MenuItem item = menu.findItem(R.id.loginMain);
        // Only the signed-out title is set here; onPrepareOptionsMenu sets the title for both
        // states.
        if (tokenManager.getToken().getAccessToken() == null) {
            item.setTitle(getString(R.string.signin));
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass result is ignored here; items not matched below return it at the end.
        super.onOptionsItemSelected(item);

        // A fresh local TokenManager hides the field, so each check reads the stored token as it
        // is now.
        TokenManager tokenManager = TokenManager.getInstance(this.getSharedPreferences("prefs", MODE_PRIVATE));
        // Handle item selection
        int tuto_item_id = R.id.tuto;
        int share_item_id = R.id.share;
        int blog_item_id = R.id.blog;
        int rate_us_item_id = R.id.rate_us;
        int shop_item_id = R.id.shop;
        int login_item_id = R.id.loginMain;
        int home_item_id = R.id.home;
        int notif_item_id = R.id.notif;
        int newmsg_item_id = R.id.newMsg;
        int user_acc = R.id.userAccountMain;
        int proVersionMenu_item_id = R.id.proVersionMenu;
        int showInMapMenu_item_id = R.id.showInMap;
        int joinGroupMenuId = R.id.joinGroup;
        // Toggles the session: signed out opens Login, signed in logs out on the server, clears
        // local sign-in data at once and returns to MainActivity. This branch does not return, so
        // it falls through to the final super call.
        if (item.getItemId() == login_item_id) {
            Intent loginIntent;
            if (!tokenManager.isLoggedIn()) {
                loginIntent = new Intent(this, Login.class);
            } else {
                // This activity is passed in as the listener, so success later runs logUserOut
                // again on the disk executor.
                Utils.logout(this, this);
                //signing out and clearing the stored user data
                logUserOut();
                Toast.makeText(this, getString(R.string.loggedout), Toast.LENGTH_SHORT).show();
                loginIntent = new Intent(this, MainActivity.class);
                item.setTitle(getString(R.string.signin));
            }
            // NEW_TASK with CLEAR_TOP brings the target to the top and clears activities above any
            // existing instance of it.
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(loginIntent, ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle());
        }
        if (item.getItemId() == home_item_id) {
            Intent backToHomeIntent = new Intent(this, MainActivity.class);
            backToHomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(backToHomeIntent, ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle());
            return true;
        }
        if (item.getItemId() == share_item_id) {

            Intent i2 = new Intent();
            i2.setAction(Intent.ACTION_SEND);
            i2.putExtra(Intent.EXTRA_TEXT, getString(R.string.check_out) + " " + getString(R.string.shareAppUrl));
            i2.setType("text/plain");
            startActivity(Intent.createChooser(i2, getString(R.string.share)));
            //bundle logic
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.CONTENT, "share");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "share_app");
            // The share, pro-version, rate and blog items all log an event named "share";
            // CONTENT_TYPE tells them apart, e.g. "rate_app" for the rate item.
            mFirebaseAnalytics.logEvent("share", bundle);
        }
        if (item.getItemId() == proVersionMenu_item_id) {

            Uri webpage = Uri.parse(getString(R.string.pro_version_url));
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            // The page is opened and the event logged only when some installed app can handle the
            // URL; otherwise the tap does nothing.
            if (intent.resolveActivity(this.getPackageManager()) != null) {
                //bundle logic
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.CONTENT, "remove ads");
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "remove_ads_menu");
                mFirebaseAnalytics.logEvent("share", bundle);
                startActivity(intent);
            }
        }
        if (item.getItemId() == rate_us_item_id) {

            // The market scheme opens the store app on this app's own page; if no store app
            // resolves it, nothing opens, but the event below is still logged.
            Uri webpage = Uri.parse("market://details?id=" + this.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            if (intent.resolveActivity(this.getPackageManager()) != null) {
                startActivity(intent);
            }
            //bundle logic
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.CONTENT, "Rate app");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "rate_app");
            mFirebaseAnalytics.logEvent("share", bundle);
        }
        if (item.getItemId() == blog_item_id) {

            Intent blogIntet = new Intent(this, WebViewActivity.class);
            // WebViewActivity receives only a path, here "/blog", under the "link" extra.
            blogIntet.putExtra("link", "/blog");
            startActivity(blogIntet, ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle());

            //bundle logic
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.CONTENT, "Check blog");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "blog_menu");
            mFirebaseAnalytics.logEvent("share", bundle);
            return true;
        }
        if (item.getItemId() == shop_item_id) {

            Intent shopIntent = new Intent(this, WebViewActivity.class);
            shopIntent.putExtra("link", "/shop");
            startActivity(shopIntent, ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle());

            return true;
        }
        if (item.getItemId() == R.id.howitworks) {

            Intent helpIntent = new Intent(this, WebViewActivity.class);
            helpIntent.putExtra("link", "/how-it-works");
            startActivity(helpIntent, ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle());

            return true;
        }
        if (item.getItemId() == tuto_item_id) {

            Intent helpIntent = new Intent(this, TutorialActivity.class);
            helpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(helpIntent, ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle());
            return true;
        }
        // The items inside this block act only while an access token exists; when signed out they
        // reach the final super call.
        if (tokenManager.getToken().getAccessToken() != null) {

            if (item.getItemId() == user_acc) {
                Intent dashIntent = new Intent(this, WebViewActivity.class);
                dashIntent.putExtra("link", "/dashboard");
                startActivity(dashIntent, ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle());
                return true;
            }
            if (item.getItemId() == notif_item_id) {
                // The dialog is given the stored user's id.
                Utils.showNotificationsDialog(this, tokenManager.getUser().getId());
            }
            if (item.getItemId() == newmsg_item_id) {
                // The class-name check keeps the messages screen from opening another copy of
                // itself.
                if (tokenManager.getToken().getAccessToken() != null && !this.getClass().getSimpleName().equals("MessagesActivityKt")) {
                    Intent newMsgind = new Intent(this, MessagesActivityKt.class);
                    startActivity(newMsgind, ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle());
                } else if (tokenManager.getToken().getAccessToken() == null) {
                    Toast.makeText(this, getString(R.string.need_sign_in), Toast.LENGTH_SHORT).show();
                    Intent loginIntent = new Intent(this, Login.class);
                    startActivity(loginIntent, ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle());
                }
            }
            if (item.getItemId() == showInMapMenu_item_id) {
                Intent mapIntent = new Intent(this, MapsActivity.class);
                mapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mapIntent, ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle());
                return true;
            }
            if (item.getItemId() == joinGroupMenuId) {
                CodeDialogFragment codeDialogFragment = new CodeDialogFragment();
                // The dialog is shown without a tag.
                codeDialogFragment.show(getSupportFragmentManager(), null);
            }
        }
        // Items handled above without returning true, such as share, rate or join group, also end
        // here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs before the menu is shown, so the login item always reads sign in or logout
        // according to the stored token at that moment.
        MenuItem item = menu.findItem(R.id.loginMain);

        TokenManager tokenManager = TokenManager.getInstance(this.getSharedPreferences("prefs", MODE_PRIVATE));
        if (tokenManager.getToken().getAccessToken() == null) {
            item.setTitle(getString(R.string.signin));
        } else {
            item.setTitle(getString(R.string.logout));
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // The superclass handles the back press first, and the ad is shown after it.
        super.onBackPressed();
        // Choosing by simple class name: TrackingActivity gets the rewarded interstitial,
        // MainActivity gets no ad, and any other screen gets the interstitial if one is loaded.
        if (!getClass().getSimpleName().equals("TrackingActivity")) {
            if (!getClass().getSimpleName().equals("MainActivity") && mInterstitialAd != null) {
                // Show the interstitial ad if one is loaded
                AdsManager.showInterstitialAd(this, mInterstitialAd);
            }

        } else if (rewardedInterstitialAd != null) {
            // The reward amount is only logged.
            rewardedInterstitialAd.show(this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // Handle the reward.
                    Log.i(TAG, "onUserEarnedReward: " + rewardItem.getAmount());
                }
            });
        }
    }


    @Override
    public void success(String response) {
        // PostListener success callback; the sign-out runs on the disk executor, off the main
        // thread. failed does nothing.
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                logUserOut();
            }
        });
    }

    @Override
    public void failed(String message) {
    }

    /**
     * Signs out of both social providers through MySocialLogin, deletes the stored token and user,
     * marks the app logged out and stops location updates if GPS was on.
     */
    private void logUserOut() {
        MySocialLogin.fbLogout();
        MySocialLogin.googleSignOut(this.getApplicationContext());
        tokenManager.deleteToken();
        tokenManager.deleteUser();
        App.getInstance().setIsLoggedIn(false);

        if (App.isGpsEnabled) GpsUtils.stopLocationUpdates(this.getApplicationContext());
    }

    /**
     * Only intents carrying a "msgid" extra count: each one adds one to App.numMsg and redraws the
     * badge, so a count of 4 becomes 5.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            if (intent != null && intent.hasExtra("msgid")) {
                Log.d(getClass().getSimpleName(), "onReceive: " + intent.getIntExtra("sender", 0));
                App.numMsg += 1;
                showMsgBadge(App.numMsg);
            }
        }
    };

    /**
     * On the disk executor it reads the use counters, waits 50 seconds (50 * 1000 ms), then, if
     * the app was used more than 7 times or the duration value exceeds 400 and SHOW_RATING_DIALOG
     * is still 0, moves to the main thread to show the rating dialog.
     */
    private void launchInAppReview() {

        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // The two counters are read before the wait, while SHOW_RATING_DIALOG is read
                // again after it.
                int appUseTimes = prefs.getInt("APP_USE_TIMES", 0);
                int appUseDuration = prefs.getInt("APP_USAGE_DURATION", 0);
                Log.d(TAG, "run: " + prefs.getInt("SHOW_RATING_DIALOG", 0));
                Log.d(TAG, "run: " + ((appUseTimes > 7 || appUseDuration > 400) && prefs.getInt("SHOW_RATING_DIALOG", 0) == 0));
                try {
                    Thread.sleep(50 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if ((appUseTimes > 7 || appUseDuration > 400) && prefs.getInt("SHOW_RATING_DIALOG", 0) == 0) {
                    AppExecutors.getInstance().mainThread().execute(() -> {
                        try {
                            // Show the rating dialog at most once a day
                            if (((System.currentTimeMillis() / 1000) - prefs.getLong("SHOW_RATING_DATE", 0)) >= 86400L) {
                                App.show_dialog = 1;
                                InternalRatingDialogFragment dialogFragment = new InternalRatingDialogFragment();
                                dialogFragment.show(getSupportFragmentManager(), null);
                                // The new date is stored only when the dialog is shown, which
                                // starts the next one-day wait.
                                prefs.edit().putLong("SHOW_RATING_DATE", (System.currentTimeMillis() / 1000)).apply();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            }
        });
    }

    /**
     * Loads the interstitial for the ad unit id in the pub_interst string.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.pub_interst), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                        // The callback chain keeps one ad loaded: a shown ad clears the field so
                        // it cannot be shown twice, and a dismissed ad starts the next load.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                                loadAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                        Log.i(TAG, "onAdLoaded: " + interstitialAd);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(TAG, loadAdError.getMessage());
                        // After a failed load no retry is made here; the field stays null until
                        // the next loadAd.
                        mInterstitialAd = null;
                    }
                });
    }

    private void loadRewardedInterstitial() {
        // AdsManager does the loading and calls back once the ad is ready, so
        // rewardedInterstitialAd stays null until then.
        AdsManager.loadRewardedInterstitialAd(this, new RewardedInterstitialAdInterface() {
            @Override
            public void onRewardedAdReady(@NonNull RewardedInterstitialAd rewardedAd) {
                rewardedInterstitialAd = rewardedAd;
                Log.d(TAG, "onRewardedAdReady: " + rewardedInterstitialAd);
            }

            @Override
            public void onEarnedRewardedAd(RewardItem item) {
                Log.d(TAG, "onEarnedRewardedAd: " + item.getAmount());
            }
        });
    }

    /**
     * Static, so every instance shares it; it becomes true once any screen saves its state.
     */
    private static boolean savedState;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        savedState = true;
        super.onSaveInstanceState(outState);
    }

    /**
     * Schedules AffiliateAdsDownloadingWork to run every 4 hours while the network is connected
     * and the battery is not low.
     */
    private void setupAffiliateAdWork() {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "run: Executing in background work");

                Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
                        .setRequiresCharging(false).setRequiresBatteryNotLow(true).build();

                PeriodicWorkRequest workRequest =
                        new PeriodicWorkRequest.Builder(AffiliateAdsDownloadingWork.class, 4, TimeUnit.HOURS)
                                .setConstraints(constraints)
                                .build();

                // The unique name with REPLACE means each onCreate replaces the existing schedule
                // instead of adding a second one, which also restarts its period.
                WorkManager.getInstance(MyBaseActivity.this).enqueueUniquePeriodicWork("downloadAffiliateAds",
                        ExistingPeriodicWorkPolicy.REPLACE, workRequest);
            }
        });

    }

    /**
     * A new badge is built on every call, and the one attached earlier is taken off. Attaching runs
     * on the toolbar's queue, so taking off does too. Nothing is attached for a count of 0 or a
     * screen without a toolbar.
     */
    private void showMsgBadge(@IntRange(from = 0) int num) {
        Toolbar appBarLayout = findViewById(R.id.toolbar);
        BadgeDrawable old = msgBadge;
        if (old != null && appBarLayout != null) appBarLayout.post(() -> BadgeUtils.detachBadgeDrawable(old, appBarLayout, R.id.newMsg));
        BadgeDrawable badgeDrawable = msgBadge = BadgeDrawable.create(this);
        badgeDrawable.setBackgroundColor(getResources().getColor(R.color.orange_red));
        // With three characters the badge shows up to 99, since the "+" takes one character, so a
        // count of 150 shows as "99+".
        badgeDrawable.setMaxCharacterCount(3);
        if (num > 0 && appBarLayout != null) {
            badgeDrawable.setNumber(num);

            BadgeUtils.attachBadgeDrawable(badgeDrawable, appBarLayout, R.id.newMsg);
        }
    }

    /**
     * Same steps as showMsgBadge, applied to the notifications item and the notifBadge field.
     */
    private void showNotifBadge(@IntRange(from = 0) int num) {
        Toolbar appBarLayout = findViewById(R.id.toolbar);
        BadgeDrawable old = notifBadge;
        if (old != null && appBarLayout != null) appBarLayout.post(() -> BadgeUtils.detachBadgeDrawable(old, appBarLayout, R.id.notif));
        BadgeDrawable badgeDrawable = notifBadge = BadgeDrawable.create(this);
        badgeDrawable.setBackgroundColor(getResources().getColor(R.color.orange_red));
        badgeDrawable.setMaxCharacterCount(3);
        if (num > 0 && appBarLayout != null) {
            badgeDrawable.setNumber(num);

            BadgeUtils.attachBadgeDrawable(badgeDrawable, appBarLayout, R.id.notif);
        }
    }

    /**
     * Load number of unread messages
     */
    public void loadNumUnreadMsgs() {
        Log.i(TAG, "loadNumUnreadMsgs: executing");
        // The ViewModel is scoped to this activity, so later calls get the same instance.
        MessageViewModel msgViewModel = new ViewModelProvider(this, Injection.provideViewModelFactory(this))
                .get(MessageViewModel.class);

         msgViewModel.getUnreadMessagesTotal();
         // The observer follows the activity's lifecycle; each new total replaces App.numMsg and
         // redraws the badge.
         msgViewModel.getUnreadTotal().observe(this, integer -> {
             App.numMsg = integer;
             showMsgBadge(App.numMsg);
             Log.i(TAG, "loadNumUnreadMsgs: "+integer);
         });

    }

    /**
     * load number of unseen notifications
     */
    public void loadUnseenNotifications() {
        Log.i(TAG, "loadUnseenNotifications: executing");
        NotificationViewModel notifViewModel = new ViewModelProvider(this,
                Injection.provideNotifViewModelFactory(this)).get(NotificationViewModel.class);

         notifViewModel.getUnSeenNotifTotal();
        // Each emitted total replaces App.numNotifs and redraws the notifications badge.
        notifViewModel.getUnreadTotal().observe(this, integer -> {
            App.numNotifs = integer;
            showNotifBadge(App.numNotifs);
        });

    }
}
