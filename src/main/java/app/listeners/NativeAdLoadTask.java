package app.listeners;

import com.facebook.ads.NativeAd;
import com.sellevel.dailymessage.Activity.MainActivity;

import app.data.AppConstants;
import c.c.b.a.a.b_2;

public class NativeAdLoadTask extends b_2 {

    public final MainActivity activity;

    public NativeAdLoadTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i) {
        NativeAd nativeAd = new NativeAd(activity, AppConstants.nativePlacementId);
        nativeAd.setAdListener(new NativeAdLoadListener(this, nativeAd));
        // Request an ad
        nativeAd.loadAd();
    }

}
