/*
 * Callback contract through which a loaded interstitial ad is handed over.
 */
package com.fenravex.utrackme.interfaces

import com.google.android.gms.ads.interstitial.InterstitialAd

interface InterstitialAdInterface {
    fun onInterstitialAdReady(interstitialAd: InterstitialAd)
}
