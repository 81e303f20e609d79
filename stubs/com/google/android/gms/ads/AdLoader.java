package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import standin.StandInAds;

/**
 * Stand-in for AdMob's native AdLoader, made by its Builder: loadAd and loadAds load, isLoading
 * tells whether ads are still on their way. With no fill the builder's AdListener hears error 3,
 * "no fill".
 */
public class AdLoader {
    public final Builder builder;
    public int pending;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        loadAds(request, 1);
    }

    public void loadAds(AdRequest request, final int count) {
        pending = count;
        StandInAds.post(() -> {
            if (!StandInAds.adMobFills) {
                pending = 0;
                builder.adListener.onAdFailedToLoad(3);
                return;
            }
            // Delivers all count ads with no cap; AdMob's loadAds takes at most five and may
            // return fewer.
            for (int n = 1; n <= count; n++) {
                pending--;
                builder.adLoadedListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd("Stand-in ad " + n));
            }
        });
    }

    public boolean isLoading() {
        return pending > 0;
    }

    public static class Builder {
        public final String adUnitId;
        public UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener;
        public AdListener adListener;

        /**
         * Context is ignored here, unlike AdMob's builder, which loads ads through it.
         */
        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            adLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
