package com.google.android.gms.ads;

import android.content.Context;

import standin.StandInAds;

/** Stand-in for AdMob's InterstitialAd. A shown ad reports itself closed. */
public class InterstitialAd {
    public String unitId;
    public AdListener listener;
    public boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        StandInAds.post(() -> {
            loaded = StandInAds.adMobFills;
            if (loaded) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(3);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            // Nothing is shown; the close is posted at once, while AdMob waits for the user's
            // dismissal.
            StandInAds.post(() -> listener.onAdClosed());
        }
    }
}
