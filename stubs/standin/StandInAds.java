package standin;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in switch for the ad services (AdMob and Facebook Audience Network are not rebuilt here).
 * By default every load answers "no ad"; a test's own call sets a flag so that the stand-ins
 * deliver a plain ad instead. Callbacks are posted to the main looper, as the real SDKs do.
 */
public final class StandInAds {
    public static boolean adMobFills;
    public static boolean facebookFills;

    private StandInAds() {
    }

    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
