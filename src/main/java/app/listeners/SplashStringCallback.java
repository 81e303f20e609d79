package app.listeners;

import app.utils.AppConstants;

import com.android.volley.Response;
import com.sellevel.dailymessage.Activity.Splash;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Puts the ad settings that the server sent, JSON keyed by the AppConstants field names, into
 * AppConstants, then lets the splash go on to its ad. A missing key keeps the built-in value.
 */
public class SplashStringCallback implements Response.Listener<String> {
	public final Splash activity;
	
	public SplashStringCallback(Splash splash) {
		activity = splash;
	}

	@Override
	public void onResponse(String response) {
		try {
			JSONObject settings = new JSONObject(response);
			AppConstants.adMobUnitId = settings.optString("adMobUnitId", AppConstants.adMobUnitId);
			AppConstants.nativeAdUnitId = settings.optString("nativeAdUnitId", AppConstants.nativeAdUnitId);
			AppConstants.fbInterstitialId = settings.optString("fbInterstitialId", AppConstants.fbInterstitialId);
			AppConstants.nativePlacementId = settings.optString("nativePlacementId", AppConstants.nativePlacementId);
			AppConstants.bannerPlacementId = settings.optString("bannerPlacementId", AppConstants.bannerPlacementId);
			AppConstants.adFrequency = settings.optString("adFrequency", AppConstants.adFrequency);
			AppConstants.adInterval = settings.optString("adInterval", AppConstants.adInterval);
			AppConstants.interAdInterval = settings.optString("interAdInterval", AppConstants.interAdInterval);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		activity.loadSplashAd();
	}
}
