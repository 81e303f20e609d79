package app.listeners;

import com.sellevel.dailymessage.Activity.Splash;

public class SplashEmptyCallback implements c.a.b.r.a_2 {

	/**
	 * The splash argument is accepted but not stored.
	 */
	public SplashEmptyCallback(Splash splash) {
	}
}
