/*
 * Interstitial listener for the splash screen. A loaded ad is shown at once, and closing it opens
 * the next screen and finishes the splash. A load failure falls back to a com.facebook.ads
 * interstitial whose SplashAdListener reads this task's activity and intent.
 */
package app.listeners;

import android.content.Intent;

import app.utils.AppConstants;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.sellevel.dailymessage.Activity.Splash;

public class SplashAdTask extends AdListener {
	public final Splash activity;
	public final Intent intent;
	
	public SplashAdTask(Splash splash, Intent intent) {
		super();
		activity = splash;
		this.intent = intent;
	}
	
	@Override
	public void onAdClosed() {
		activity.startActivity(intent);
        activity.finish();
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode) {
		InterstitialAd interstitial = new InterstitialAd(activity, AppConstants.fbInterstitialId);
        interstitial.setAdListener(new SplashAdListener(this));
        interstitial.loadAd();
	}
	
	@Override
	public void onAdLoaded() {
		 activity.interstitialAd.show();
	}
}
