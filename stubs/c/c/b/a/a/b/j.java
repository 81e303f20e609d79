package c.c.b.a.a.b;

/** Stand-in for AdMob's UnifiedNativeAd (renamed): a() is the headline; a_2 hears a loaded ad. */
public class j {
    public final String headline;

    public j(String headline) {
        this.headline = headline;
    }

    public String a() {
        return headline;
    }

    public interface a_2 {
        void a(j unifiedNativeAd);
    }
}
