package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sellevel.dailymessage.Activity.Splash;

public class SplashEmptyCallback implements Response.ErrorListener {
	public final Splash activity;

	/**
	 * With no settings from the server, AppConstants keeps its built-in values and the splash
	 * goes on to its ad.
	 */
	public SplashEmptyCallback(Splash splash) {
		activity = splash;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.loadSplashAd();
	}
}
