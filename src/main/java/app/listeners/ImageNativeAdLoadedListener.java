package app.listeners;

import com.sellevel.dailymessage.Activity.ImageViewActivity;

import c.c.b.a.a.b.j;

public class ImageNativeAdLoadedListener implements j.a_2 {
    public final ImageViewActivity activity;

    public ImageNativeAdLoadedListener(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(j unifiedNativeAd) {
        // Every delivered ad is kept; insertion happens only when the loader's a() returns false
        // and exactly three ads are held.
        ImageViewActivity.getAdMobAds(activity).add(unifiedNativeAd);
        if (!ImageViewActivity.getAdLoader(activity).a()) {
            if (ImageViewActivity.getAdMobAds(activity).size() == 3) {
                ImageViewActivity.insertAdMobAds(activity);
            }
        }
    }
}
