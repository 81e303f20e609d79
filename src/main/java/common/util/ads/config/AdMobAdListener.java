package common.util.ads.config;

import com.google.android.gms.ads.AdListener;
import com.sellevel.dailymessage.Utility.RealInterAd;

/**
 * When the AdMob interstitial closes, starts the screen that waited for it and loads the next ad.
 */
public class AdMobAdListener extends AdListener {
    public final RealInterAd app;

    public AdMobAdListener(RealInterAd app) {
        this.app = app;
    }

    @Override
    public void onAdClosed() {
        if (app.pendingIntent != null) {
            app.startActivity(app.pendingIntent);
        }
        RealInterAd.requestAd(app);
    }
}
