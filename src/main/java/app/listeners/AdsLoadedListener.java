/*
 * Collects native ads once the activity's ad manager finishes loading, and asks the activity to
 * insert them only when three are held; loading errors are ignored.
 */
package app.listeners;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdsManager;
import com.sellevel.dailymessage.Activity.ImageViewActivity;

public class AdsLoadedListener implements NativeAdsManager.Listener {
    public final NativeAdsLoadTask loader;

    public AdsLoadedListener(NativeAdsLoadTask loader) {
        this.loader = loader;
    }

    @Override
    public void onAdsLoaded() {
        // Null or invalidated ads are skipped, so if one of the three is bad the list holds two
        // and no insertion happens.
        for (int i = 0; i < 3; i++) {
            NativeAdBase nativeAd = ImageViewActivity.getNativeAdsManager(loader.activity).nextNativeAd();
            if (nativeAd != null && !nativeAd.isAdInvalidated()) {
                ImageViewActivity.getFacebookAds(loader.activity).add(nativeAd);
            }
        }
        if (ImageViewActivity.getFacebookAds(loader.activity).size() == 3){
            ImageViewActivity.insertFacebookAds(loader.activity);
        }

    }

    @Override
    public void onAdError(AdError error) {

    }
}
