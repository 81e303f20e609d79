package app.listeners;

import com.facebook.ads.NativeAdsManager;
import com.sellevel.dailymessage.Activity.ImageViewActivity;

import app.data.AppConstants;
import c.c.b.a.a.b_2;

public class NativeAdsLoadTask extends b_2 {

    public final ImageViewActivity activity;
    public NativeAdsLoadTask(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i) {
        // Replaces the activity's manager with one that requests three ads, matching the three-ad
        // batch AdsLoadedListener waits for.
        ImageViewActivity.setNativeAdsManager(activity, new NativeAdsManager(activity, AppConstants.nativePlacementId, 3));
        ImageViewActivity.getNativeAdsManager(activity).loadAds();
        ImageViewActivity.getNativeAdsManager(activity).setListener(new AdsLoadedListener(this));
    }
}
