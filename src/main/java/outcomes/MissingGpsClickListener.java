/*
 * Dialog button handler that stores true under the GT_DO_NOT_SHOW_MISSING_GPS preference,
 * whichever button is pressed.
 */
package outcomes;

import android.content.DialogInterface;

public class MissingGpsClickListener implements DialogInterface.OnClickListener {
    public MissingGpsClickListener(GpsPrompt prompt) {
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Prefs.saveBool(Prefs.FILE_NAME, "GT_DO_NOT_SHOW_MISSING_GPS", true);
    }
}
