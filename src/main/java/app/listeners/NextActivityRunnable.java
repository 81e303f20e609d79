/*
 * Runnable that starts the held intent from the Splash activity and then finishes the splash, so
 * it is not left on the back stack.
 */
package app.listeners;

import android.content.Intent;

import com.sellevel.dailymessage.Activity.Splash;

public class NextActivityRunnable implements Runnable {
	public final Splash activity;
	public final Intent intent;
	
	public NextActivityRunnable(Splash splash, Intent intent) {
		activity = splash;
		this.intent = intent;
	}
	
	@Override
	public void run() {
		activity.startActivity(intent);
        activity.finish();
	}
}
