package c.c.b.a.g.a;

/** Stand-in for AdMob's renamed builder options; it carries nothing here. */
public class Me {
}
