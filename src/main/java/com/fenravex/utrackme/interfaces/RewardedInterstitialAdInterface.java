/*
 * Callback pair for a rewarded interstitial ad: one receives the loaded ad, the other the reward
 * item earned.
 */
package com.fenravex.utrackme.interfaces;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

public interface RewardedInterstitialAdInterface {
    void onRewardedAdReady(RewardedInterstitialAd rewardedAd);
    void onEarnedRewardedAd(RewardItem rewardItem);
}
