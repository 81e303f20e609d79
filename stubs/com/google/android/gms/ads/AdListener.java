package com.google.android.gms.ads;

/** Stand-in for AdMob's AdListener: closed, failed to load, loaded. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
