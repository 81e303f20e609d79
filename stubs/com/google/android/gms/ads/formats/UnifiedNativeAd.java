package com.google.android.gms.ads.formats;

/** Stand-in for AdMob's UnifiedNativeAd: its headline, and the listener that hears a loaded ad. */
public class UnifiedNativeAd {
    public final String headline;

    public UnifiedNativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
