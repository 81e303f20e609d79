package c.c.b.a.g.a;

import c.c.b.a.a.b.j;

/** Stand-in for AdMob's renamed wrapper of the native-ad-loaded listener. */
public class Vb {
    public final j.a_2 listener;

    public Vb(j.a_2 listener) {
        this.listener = listener;
    }
}
