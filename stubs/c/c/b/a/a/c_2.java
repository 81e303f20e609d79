package c.c.b.a.a;

import android.content.Context;

import c.c.b.a.a.b.j;
import c.c.b.a.g.a.SZ;
import standin.StandInAds;

/**
 * Stand-in for AdMob's native AdLoader (renamed): a(req) and a(req, n) load, a() tells whether
 * ads are still on their way. With no fill the builder's AdListener hears a(3), "no fill".
 */
public class c_2 {
    public final SZ builder;
    public int pending;

    public c_2(Context context, SZ builder) {
        this.builder = builder;
    }

    public void a(d_2 request) {
        a(request, 1);
    }

    public void a(d_2 request, final int count) {
        pending = count;
        StandInAds.post(() -> {
            if (!StandInAds.adMobFills) {
                pending = 0;
                builder.adListener.a(3);
                return;
            }
            for (int n = 1; n <= count; n++) {
                pending--;
                builder.adLoadedListener.a(new j("Stand-in ad " + n));
            }
        });
    }

    public boolean a() {
        return pending > 0;
    }
}
