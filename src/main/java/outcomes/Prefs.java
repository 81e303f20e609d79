/*
 * Static helpers that read and write named SharedPreferences files in private mode through
 * PushSdk.appContext, so PushSdk's init must have run first or every call throws on a null
 * context. Each call looks the file up again, and the writes use apply, which updates memory at
 * once and saves to disk in the background.
 */
package outcomes;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences of the push setup, through the application context it handed on.
 */
public final class Prefs {
    public static final String FILE_NAME = "PushSdk";

    private Prefs() {
    }

    static SharedPreferences file(String name) {
        return PushSdk.appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(String name, String key, String defValue) {
        return file(name).getString(key, defValue);
    }

    public static int getInt(String name, String key, int defValue) {
        return file(name).getInt(key, defValue);
    }

    public static boolean getBool(String name, String key, boolean defValue) {
        return file(name).getBoolean(key, defValue);
    }

    public static void save(String name, String key, Object value) {
        file(name).edit().putString(key, (String) value).apply();
    }

    public static void saveBool(String name, String key, boolean value) {
        file(name).edit().putBoolean(key, value).apply();
    }
}
