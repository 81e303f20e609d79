package a.b.h.a;

import android.util.Log;

/** Stand-in for the ad SDK's renamed helper: a null check and two log calls. */
public final class E {
    private E() {
    }

    public static <T> T a(T object, Object message) {
        if (object == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return object;
    }

    public static <T> T d(T object) {
        return a(object, "null reference");
    }

    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void d(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
