package common.util.ads.config;

import c.c.b.a.a.b_2;

import com.sellevel.dailymessage.Utility.RealInterAd;

/**
 * When the AdMob interstitial closes, starts the screen that waited for it and loads the next ad.
 */
public class AdMobAdListener extends b_2 {
    public final RealInterAd app;

    public AdMobAdListener(RealInterAd app) {
        this.app = app;
    }

    @Override
    public void a() {
        if (app.pendingIntent != null) {
            app.startActivity(app.pendingIntent);
        }
        RealInterAd.requestAd(app);
    }
}
