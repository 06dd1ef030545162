// Stand-in for the Google Mobile Ads SDK's NativeAd (no ad service here): native loads end in no
// fill (see AdLoader), so no instance is ever handed out.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract String getHeadline();

    public abstract void destroy();
}
