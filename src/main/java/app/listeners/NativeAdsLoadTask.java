/*
 * Fallback for the image list's ads: when an AdMob ad fails to load, it replaces the activity's
 * native ads manager with one asking for three ads on the configured placement, starts loading,
 * and attaches AdsLoadedListener to collect them.
 */
package app.listeners;

import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.sellevel.dailymessage.Activity.ImageViewActivity;

import app.utils.AppConstants;

public class NativeAdsLoadTask extends AdListener {

    public final ImageViewActivity activity;
    public NativeAdsLoadTask(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        ImageViewActivity.setNativeAdsManager(activity, new NativeAdsManager(activity, AppConstants.nativePlacementId, 3));
        ImageViewActivity.getNativeAdsManager(activity).loadAds();
        ImageViewActivity.getNativeAdsManager(activity).setListener(new AdsLoadedListener(this));
    }
}
