package com.facebook.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import standin.StandInAds;

/** Stand-in for Facebook Audience Network's NativeAdsManager: hands out the ads one load gave. */
public class NativeAdsManager {
    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError error);
    }

    public final Context context;
    public final String placementId;
    public final int count;
    public final List<NativeAd> ads = new ArrayList<>();
    public Listener listener;

    public NativeAdsManager(Context context, String placementId, int count) {
        this.context = context;
        this.placementId = placementId;
        this.count = count;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        StandInAds.post(() -> {
            if (!StandInAds.facebookFills) {
                listener.onAdError(new AdError("No fill"));
                return;
            }
            // Always makes exactly count ads, whereas Audience Network treats count as a maximum
            // and may deliver fewer.
            for (int n = 0; n < count; n++) {
                ads.add(new NativeAd(context, placementId));
            }
            listener.onAdsLoaded();
        });
    }

    public NativeAdBase nextNativeAd() {
        return ads.isEmpty() ? null : ads.remove(0);
    }
}
