package outcomes;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The prompt shown when location is asked for on a device without GPS; its button stores that it
 * is not to be shown again.
 */
public class GpsPrompt {

    public AlertDialog show(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle("Location unavailable")
                .setMessage("This device has no GPS, so no location is shared.")
                .setPositiveButton("OK", new MissingGpsClickListener(this))
                .show();
    }
}
