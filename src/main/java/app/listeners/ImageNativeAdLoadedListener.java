package app.listeners;

import com.sellevel.dailymessage.Activity.ImageViewActivity;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class ImageNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final ImageViewActivity activity;

    public ImageNativeAdLoadedListener(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Every delivered ad is kept; insertion happens only when the loader is no longer loading
        // and exactly three ads are held.
        ImageViewActivity.getAdMobAds(activity).add(unifiedNativeAd);
        if (!ImageViewActivity.getAdLoader(activity).isLoading()) {
            if (ImageViewActivity.getAdMobAds(activity).size() == 3) {
                ImageViewActivity.insertAdMobAds(activity);
            }
        }
    }
}
