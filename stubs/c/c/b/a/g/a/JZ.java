package c.c.b.a.g.a;

import android.content.Context;

/** Stand-in for AdMob's renamed entry to the native AdLoader builder: JZ.a.c_4.a(...). */
public class JZ {
    public static final JZ a = new JZ();
    public final JZ c_4 = this;

    public SZ a(Context context, String adUnitId, Me options) {
        return new SZ(adUnitId);
    }
}
