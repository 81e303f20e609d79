/*
 * Listens for one native ad requested by NativeAdLoadTask: when that exact ad reports loaded, it
 * is passed to MainActivity.showFacebookNativeAd; every other callback, errors included, is
 * ignored.
 */
package app.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.sellevel.dailymessage.Activity.MainActivity;

public class NativeAdLoadListener implements NativeAdListener {
    public final NativeAdLoadTask owner;
    public final NativeAd nativeAd;
    public NativeAdLoadListener(NativeAdLoadTask owner, NativeAd nativeAd){
        this.owner = owner;
        this.nativeAd = nativeAd;
    }
    @Override
    public void onAdLoaded(Ad ad) {
        // The identity check ignores callbacks for any ad other than the one this listener was
        // created with.
        if (nativeAd != null && nativeAd == ad) {
            owner.activity.showFacebookNativeAd(nativeAd);
        }
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }
}
