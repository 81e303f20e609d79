/*
 * Delayed fallback that opens the splash's next screen and then finishes the splash. It reaches
 * the activity and intent through the listener's SplashAdTask.
 */
package app.listeners;

public class AdFallbackRunnable implements Runnable {
	public final SplashAdListener listener;
	
	public AdFallbackRunnable(SplashAdListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.task.activity.startActivity(listener.task.intent);
        listener.task.activity.finish();
	}
}
