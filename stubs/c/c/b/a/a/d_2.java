package c.c.b.a.a;

/** Stand-in for AdMob's AdRequest (renamed), built through d_2.a_2; field a is what loads take. */
public class d_2 {
    public final d_2 a = this;

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
