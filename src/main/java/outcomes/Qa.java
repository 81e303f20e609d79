package outcomes;

import android.content.Context;

/**
 * Push setup: Qa.e(context) starts a builder, MainActivity sets its display options, and a()
 * finishes the setup.
 */
public class Qa {

    public enum j {
        Notification
    }

    public static b_2 e(Context context) {
        return new b_2(context);
    }

    public static class b_2 {
        public final Context context;
        public boolean i;
        public j j_3;
        public boolean g;

        public b_2(Context context) {
            this.context = context;
        }

        public void a() {
            PushSdk.init(this);
        }
    }
}
