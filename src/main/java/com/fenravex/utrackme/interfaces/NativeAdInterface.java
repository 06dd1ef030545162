/*
 * Callbacks that deliver a loaded Google Mobile Ads NativeAd or an error message string.
 */
package com.fenravex.utrackme.interfaces;

import com.google.android.gms.ads.nativead.NativeAd;

public interface NativeAdInterface {
    void onNativeAdReady(NativeAd ad);
    void onNativeAdError(String message);
}
