package app.listeners;

import com.sellevel.dailymessage.Activity.Splash;

/**
 * Holds the splash activity and declares no methods of its own.
 */
public class SplashStringCallback implements c.a.b.r.b_2<String> {
	public final Splash activity;
	
	public SplashStringCallback(Splash splash) {
		activity = splash;
	}
}
