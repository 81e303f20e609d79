/*
 * Loading fills or fails from a shared test flag; show displays nothing, unlike the SDK, and only
 * posts a dismissal.
 */
package com.facebook.ads;

import android.content.Context;

import standin.StandInAds;

/** Stand-in for Facebook Audience Network's InterstitialAd. A shown ad reports itself dismissed. */
public class InterstitialAd implements Ad {
    public final String placementId;
    public InterstitialAdListener listener;
    public boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInAds.post(() -> {
            loaded = StandInAds.facebookFills;
            if (loaded) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError("No fill"));
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            StandInAds.post(() -> listener.onInterstitialDismissed(this));
        }
    }
}
