package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.StandInAds;

/** Stand-in for Facebook Audience Network's banner AdView: shown only when StandInAds fills. */
public class AdView extends FrameLayout implements Ad {
    public final String placementId;

    public AdView(Context context, String placementId) {
        super(context);
        this.placementId = placementId;
    }

    public void loadAd() {
        StandInAds.post(() -> setVisibility(StandInAds.facebookFills ? VISIBLE : GONE));
    }
}
