/*
 * Callback for the Facebook interstitial held by RealInterAd. Only dismissal acts: it starts the
 * pending screen if one is set and reloads the same ad object, so a fresh ad is requested for the
 * next show. Load errors, clicks and impressions are ignored.
 */
package common.util.ads.config;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.sellevel.dailymessage.Utility.RealInterAd;

/**
 * When the Facebook interstitial is dismissed, starts the screen that waited for it and loads the
 * next ad.
 */
public class FacebookAdListener implements InterstitialAdListener {
    public final RealInterAd app;

    public FacebookAdListener(RealInterAd app) {
        this.app = app;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (app.pendingIntent != null) {
            app.startActivity(app.pendingIntent);
        }
        app.interstitialAd.loadAd();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
