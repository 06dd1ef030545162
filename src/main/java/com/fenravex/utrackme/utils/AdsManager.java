/*
 * Loads AdMob banners, native ads, interstitials, rewarded ads and rewarded interstitials, and
 * passes each result to a listener interface supplied by the caller. It also fills a screen's
 * fl_adplaceholder frame with an affiliate ad picked at random from AffiliateRepository. That list
 * is read on the diskIO executor, and views are changed only on the main-thread executor. When the
 * list is empty, the static personalAdRetryTimer is armed, and its finish calls setupMyPersonalAd
 * again. The two methods therefore loop every 30 seconds until ads exist, the frame is missing or
 * the screen is finishing.
 */
package com.fenravex.utrackme.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.fenravex.utrackme.App;
import com.fenravex.utrackme.R;
import com.fenravex.utrackme.database.repositories.AffiliateRepository;
import com.fenravex.utrackme.interfaces.NativeAdInterface;
import com.fenravex.utrackme.interfaces.RewardedAdInterface;
import com.fenravex.utrackme.interfaces.RewardedInterstitialAdInterface;
import com.fenravex.utrackme.models.AffiliateAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.List;
import java.util.Random;

/**
 * Loads and shows the ads. When no ad comes, the app's own affiliate ads, kept in Room by
 * AffiliateAdsDownloadingWork, fill the ad places instead.
 */
public class AdsManager {

    private static final String TAG = "AdsManager";
    /** A pending retry of the app's own ad while no affiliate ad is stored yet. */
    public static CountDownTimer personalAdRetryTimer;

    /**
     * Builds a default AdRequest with no extras and starts loading into the given view. The view's
     * ad unit must already be set, as the container overload does before it calls here.
     */
    public static void loadBanner(Activity activity, AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** A banner of R.string.adaptive_banner_ad_unit_id put in a screen's banner area. */
    public static void loadBanner(Activity activity, ViewGroup container) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.adaptive_banner_ad_unit_id));
        // The view is added before the load starts, and nothing is removed first, so the container
        // keeps any views it already had.
        container.addView(adView);
        loadBanner(activity, adView);
    }

    /**
     * Loads a native ad for the listener; when it comes and the screen has the view viewId, the ad
     * is shown there too.
     */
    public static void loadNativeAd(Context context, NativeAdInterface listener, String adUnitId, int viewId) {
        // The native callback runs for each loaded ad. Placing the ad on screen is optional, and
        // the listener is told of every success whether or not a place was found.
        AdLoader adLoader = new AdLoader.Builder(context, adUnitId)
                .forNativeAd(nativeAd -> {
                    // Only an Activity can be searched for viewId, and a viewId of 0 means the
                    // caller wants just the NativeAd object, with no placement.
                    if (context instanceof Activity && viewId != 0) {
                        View place = ((Activity) context).findViewById(viewId);
                        if (place instanceof ViewGroup) {
                            // Inflated without a parent so it can be added after the place's old
                            // children are removed. The layout's root must be a NativeAdView, or
                            // the cast fails.
                            NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.ad_unified, null);
                            populateNativeAdView(nativeAd, adView);
                            ((ViewGroup) place).removeAllViews();
                            ((ViewGroup) place).addView(adView);
                        }
                    }
                    listener.onNativeAdReady(nativeAd);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Failures reach the listener only as the SDK's message text, and no retry
                        // is made here.
                        listener.onNativeAdError(loadAdError.getMessage());
                    }

                    @Override
                    public void onAdClicked() {
                        // Records the click in the shared App.mAdClicked flag for other code to
                        // read. This class only ever sets it to true.
                        App.mAdClicked = true;
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Binds only the headline: the title TextView is registered as the headline view when the
     * layout has one. setNativeAd comes after the asset views are registered so that the SDK
     * tracks them.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        TextView title = adView.findViewById(R.id.tvTitle);
        if (title != null) {
            title.setText(nativeAd.getHeadline());
            adView.setHeadlineView(title);
        }
        adView.setNativeAd(nativeAd);
    }

    /** Fills the screen's ad place (fl_adplaceholder) with one of the stored affiliate ads. */
    public static void setupMyPersonalAd(Context context) {
        // A plain Context has no views to search, so nothing is shown and no retry is scheduled.
        if (!(context instanceof Activity)) return;
        Activity activity = (Activity) context;
        // The repository read runs off the main thread. Its result is then posted back, because
        // views can only be changed on the main thread.
        AppExecutors.getInstance().diskIO().execute(() -> {
            List<AffiliateAd> ads = new AffiliateRepository(App.getInstance()).getAffiliateAdsList();
            AppExecutors.getInstance().mainThread().execute(() -> {
                FrameLayout place = activity.findViewById(R.id.fl_adplaceholder);
                // The screen may have been left while the read ran, or may have no ad place at
                // all. In both cases the list is dropped and no retry starts.
                if (place == null || activity.isFinishing()) return;
                // A null or empty list means nothing is stored yet, so a retry is armed instead of
                // showing an empty place.
                if (ads == null || ads.isEmpty()) {
                    retryPersonalAd(activity);
                    return;
                }
                View view = LayoutInflater.from(activity).inflate(R.layout.affiliate_ad_layout, place, false);
                // Picks one ad with equal odds: for a list of 3 ads, nextInt(3) yields 0, 1 or 2.
                populateAffiliateView(activity, view, ads.get(new Random().nextInt(ads.size())));
                // Old content is cleared, so calling this again swaps the ad instead of stacking a
                // second one.
                place.removeAllViews();
                place.addView(view);
                // This is the only place where the frame is made visible, so it shows only once an
                // ad is in it.
                place.setVisibility(View.VISIBLE);
            });
        });
    }

    private static void retryPersonalAd(Activity activity) {
        // Only one retry is pending at a time: while the static timer exists, further empty
        // results from any screen are ignored.
        if (personalAdRetryTimer != null) return;
        // The duration and the tick interval are both 30000 ms, so onTick has no work and onFinish
        // fires once, after 30 seconds.
        personalAdRetryTimer = new CountDownTimer(30000, 30000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // The field is cleared before the retry so that, if the list is still empty, the
                // next call can arm a fresh timer.
                personalAdRetryTimer = null;
                // Retries on the same activity the timer was armed for. setupMyPersonalAd returns
                // early if that activity is finishing.
                setupMyPersonalAd(activity);
            }
        }.start();
    }

    /** Shows an affiliate ad: its title, text and picture; a tap opens its link. */
    public static void populateAffiliateView(Context context, View view, AffiliateAd affiliateAd) {
        // A null ad leaves the view as inflated, with no text, no picture and no click handler.
        if (affiliateAd == null) return;
        ((TextView) view.findViewById(R.id.tvAffiliateTitle)).setText(affiliateAd.getTitle());
        ((TextView) view.findViewById(R.id.tvAffiliateDesc)).setText(affiliateAd.getDescription());
        ImageView picture = view.findViewById(R.id.ivAffiliateAd);
        // Without a picture name, the image view keeps what the layout gives it. Otherwise
        // getUserPicUrl turns a bare name into a full address, and Glide shows ic_loading until
        // the image arrives.
        if (affiliateAd.getPicture() != null) {
            Glide.with(context).load(Utils.getUserPicUrl(context, affiliateAd.getPicture()))
                    .placeholder(R.drawable.ic_loading).into(picture);
        }
        view.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(affiliateAd.getLink()));
            // Starting an activity from a context that is not an Activity needs NEW_TASK. An
            // Activity context opens the link in its own task.
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    /** Shows the interstitial, then opens the intent; without an ad the intent opens at once. */
    public static void showInterstitialAd(Activity activity, InterstitialAd interstitialAd, Intent intent) {
        // With no ad loaded, opening the next screen isn't delayed.
        if (interstitialAd == null) {
            activity.startActivity(intent);
            return;
        }
        // The callback is set before show, so the intent starts once: after the user closes the
        // ad, or when the ad can't be displayed.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                activity.startActivity(intent);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                activity.startActivity(intent);
            }
        });
        interstitialAd.show(activity);
    }

    /**
     * Shows the ad with no follow-up action; a null ad does nothing.
     */
    public static void showInterstitialAd(Activity activity, InterstitialAd interstitialAd) {
        if (interstitialAd != null) interstitialAd.show(activity);
    }

    public static void loadRewardedInterstitialAd(Activity activity, RewardedInterstitialAdInterface listener) {
        // On success the listener receives the ad. A failed load is only logged and the listener
        // is not called, so callers get no answer in that case.
        RewardedInterstitialAd.load(activity, activity.getString(R.string.rewarded_ad_unit_id), new AdRequest.Builder().build(),
                new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedInterstitialAd ad) {
                        listener.onRewardedAdReady(ad);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(TAG, "loadRewardedInterstitialAd: " + loadAdError.getMessage());
                    }
                });
    }

    public static void loadAndCreateRewardedAd(Context context, RewardedAdInterface listener) {
        // Hands the loaded ad to the listener so that it can later be passed to showRewardedAd. A
        // failed load is only logged.
        RewardedAd.load(context, context.getString(R.string.rewarded_ad_unit_id), new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        listener.rewardedAdObject(ad);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(TAG, "loadAndCreateRewardedAd: " + loadAdError.getMessage());
                    }
                });
    }

    public static void showRewardedAd(Context context, RewardedAd rewardedAd, RewardedAdInterface listener) {
        // Showing needs an Activity. With a null ad or a context that is not an Activity, nothing
        // happens and the listener never hears of a reward.
        if (rewardedAd != null && context instanceof Activity) {
            // The SDK calls rewardedAdEarned only when the user earns the reward, passing the
            // reward item.
            rewardedAd.show((Activity) context, listener::rewardedAdEarned);
        }
    }
}
