package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

import standin.StandInAds;

/** Stand-in for Facebook Audience Network's NativeAd: a plain ad when StandInAds fills. */
public class NativeAd extends NativeAdBase {
    public final String placementId;
    public NativeAdListener listener;
    public View registeredView;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInAds.post(() -> {
            if (StandInAds.facebookFills) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError("No fill"));
            }
        });
    }

    public String getAdvertiserName() {
        return "Stand-in advertiser";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Install";
    }

    /**
     * Keeps only the view and ignores the other arguments; Audience Network instead sets up click
     * and impression tracking.
     */
    public void registerViewForInteraction(View view, MediaView media, MediaView icon, List<View> clickableViews) {
        registeredView = view;
    }

    public void unregisterView() {
        registeredView = null;
    }
}
