/*
 * Callbacks for Google Mobile Ads rewarded ads, where one hands over the RewardedAd object and the
 * other the earned RewardItem.
 */
package com.fenravex.utrackme.interfaces;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

public interface RewardedAdInterface {
    void rewardedAdObject(RewardedAd rewardedAd);
    void rewardedAdEarned(RewardItem rewardItem);
}
