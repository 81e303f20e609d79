/*
 * Fallback for the main screen's ad: when an AdMob ad fails to load, whatever the error code, it
 * requests one Facebook native ad for the configured placement and routes the result through
 * NativeAdLoadListener.
 */
package app.listeners;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.sellevel.dailymessage.Activity.MainActivity;

import app.utils.AppConstants;

public class NativeAdLoadTask extends AdListener {

    public final MainActivity activity;

    public NativeAdLoadTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        NativeAd nativeAd = new NativeAd(activity, AppConstants.nativePlacementId);
        nativeAd.setAdListener(new NativeAdLoadListener(this, nativeAd));
        // Request an ad
        nativeAd.loadAd();
    }

}
