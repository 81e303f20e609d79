/*
 * Runnable that, when run, resets MainActivity.exitPressed to false and does nothing else.
 */
package app.listeners;

import com.sellevel.dailymessage.Activity.MainActivity;

public class ClearLoadingFlagTask implements Runnable {
    public final MainActivity activity;
    @Override
    public void run() {
        activity.exitPressed = false;
    }

    public ClearLoadingFlagTask(MainActivity activity) {
        this.activity = activity;
    }
}
