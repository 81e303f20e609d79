package c.c.b.a.g.a;

import c.c.b.a.a.b_2;

/** Stand-in for AdMob's renamed wrapper of the AdListener. */
public class qZ {
    public final b_2 listener;

    public qZ(b_2 listener) {
        this.listener = listener;
    }
}
