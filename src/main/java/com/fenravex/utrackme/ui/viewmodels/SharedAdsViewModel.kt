package com.fenravex.utrackme.ui.viewmodels

import androidx.lifecycle.ViewModel
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd

/**
 * The full-screen ads that the activity loaded, for its fragments to show on back.
 */
class SharedAdsViewModel : ViewModel() {
    var interstitialAd: InterstitialAd? = null
    var rewardedInterstitialAd: RewardedInterstitialAd? = null
}
