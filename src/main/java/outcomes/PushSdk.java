package outcomes;

import android.content.Context;
import android.util.Log;

/**
 * State of the push setup: the application context that Prefs reads through and how the app was
 * entered.
 */
public final class PushSdk {

    public enum LogLevel {
        ERROR,
        DEBUG
    }

    public enum EntryState {
        NOTIFICATION_OPEN,
        APP_OPEN,
        APP_CLOSE;

        public boolean isNotificationOpen() {
            return this == NOTIFICATION_OPEN;
        }

        public boolean allowsIndirect() {
            return this == APP_OPEN;
        }
    }

    public static EntryState entryState = EntryState.APP_CLOSE;
    public static Context appContext;

    private PushSdk() {
    }

    static void init(Qa.b_2 builder) {
        appContext = builder.context.getApplicationContext();
        entryState = EntryState.APP_OPEN;
    }

    public static void log(LogLevel level, String message, Throwable error) {
        if (level == LogLevel.ERROR) {
            Log.e("PushSdk", message, error);
        } else {
            Log.d("PushSdk", message, error);
        }
    }
}
