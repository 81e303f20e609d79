package c.c.b.a.a;

import android.content.Context;

import standin.StandInAds;

/**
 * Stand-in for AdMob's InterstitialAd (renamed): a(String) unit id, a(b_2) listener, and through
 * a_5: a(request) load, b() loaded, c() show. A shown ad reports itself closed.
 */
public class i {
    public final i a_5 = this;
    public String unitId;
    public b_2 listener;
    public boolean loaded;

    public i(Context context) {
    }

    public void a(String unitId) {
        this.unitId = unitId;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        StandInAds.post(() -> {
            loaded = StandInAds.adMobFills;
            if (loaded) {
                listener.d();
            } else {
                listener.a(3);
            }
        });
    }

    public boolean b() {
        return loaded;
    }

    public void c() {
        if (loaded) {
            loaded = false;
            StandInAds.post(() -> listener.a());
        }
    }
}
