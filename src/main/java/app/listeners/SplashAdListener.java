/*
 * Listener for the com.facebook.ads interstitial that SplashAdTask loads when its own ad fails.
 * Either an error or the ad being dismissed ends the splash by opening its next screen.
 */
package app.listeners;

import android.os.Handler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class SplashAdListener implements InterstitialAdListener {
	public final SplashAdTask task;
	
	public SplashAdListener(SplashAdTask task) {
		this.task = task;
	}

	@Override
	public void onAdClicked(Ad ad) {
	}

	@Override
	public void onAdLoaded(Ad ad) {
	}

	@Override
	public void onError(Ad ad, AdError error) {
		// Continue to the next screen after a short delay
		new Handler().postDelayed(new AdFallbackRunnable(this), 1000);
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
		// Same start-then-finish pair as the error path, but with no delay.
		task.activity.startActivity(task.intent);
        task.activity.finish();
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
	}

	@Override
	public void onLoggingImpression(Ad ad) {

	}
}
