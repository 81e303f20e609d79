package outcomes;

import android.content.Context;
import android.util.Log;

/**
 * The push setup and its state: startInit(context) starts a builder, MainActivity sets its display
 * options, and init() finishes the setup. The state is the application context that Prefs reads
 * through and how the app was entered.
 */
public final class PushSdk {

    public enum LogLevel {
        ERROR,
        DEBUG
    }

    /** How a notification that arrives while the app is in front is shown. */
    public enum DisplayOption {
        Notification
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

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        public final Context context;
        public boolean displayOptionCarryOver;
        public DisplayOption displayOption;
        public boolean unsubscribeWhenNotificationsAreDisabled;

        public Builder(Context context) {
            this.context = context;
        }

        public void init() {
            PushSdk.init(this);
        }
    }

    static void init(Builder builder) {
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
