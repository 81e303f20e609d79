/*
 * Holds an AdMob and a Facebook interstitial ad. initAds builds and loads both, and it must run
 * before showAd, because showAd uses both fields without null checks. showAd keeps the next
 * screen's intent, then shows the AdMob ad if it is loaded, else the Facebook one, else starts
 * that intent at once.
 */
package com.sellevel.dailymessage.Utility;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import app.utils.AppConstants;
import common.util.ads.config.AdMobAdListener;
import common.util.ads.config.FacebookAdListener;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

public class RealInterAd extends Application
{
    public Intent pendingIntent = null;
    public InterstitialAd interstitialAd = null;
    public com.google.android.gms.ads.InterstitialAd adManager = null;

    // Set when the ad unit id was still empty at setup, so ads are set up again on the next show
    public Boolean needsInit = false;

    @Override
    public void onCreate()
    {
        super.onCreate();
    }

    public void initAds()
    {
        if (AppConstants.adMobUnitId.isEmpty())
            needsInit = true;

        // If this block throws, the catch only logs it and the Facebook ad below is still set up.
        adManager = new com.google.android.gms.ads.InterstitialAd(this);

        try
        {
            adManager.setAdUnitId(AppConstants.adMobUnitId);
            adManager.setAdListener(new AdMobAdListener(this));
        	loadAdRequest();
        }
        catch (Exception e) { Log.e("123", e.toString()); }

        interstitialAd = new InterstitialAd(this, AppConstants.fbInterstitialId);
        interstitialAd.setAdListener(new FacebookAdListener(this));
        interstitialAd.loadAd();
    }

    public final void loadAdRequest()
    {
    	AdRequest adRequest = new AdRequest.Builder().build();
    	adManager.loadAd(adRequest);
    }

    public void showAd(Intent nextIntent)
    {
        if (needsInit)
        {
            initAds();
            // Cleared after the call because initAds sets the flag again while the id is still
            // empty, so setup is retried only once.
            needsInit = false;
        }

        pendingIntent = nextIntent;

        // Needed because startActivity is called on the Application rather than an Activity, and
        // Android then requires a new task.
        if (pendingIntent != null)
            pendingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (adManager.isLoaded())
        {
            adManager.show();
        }
        else if (interstitialAd.isAdLoaded())
        {
            interstitialAd.show();
        }
        else
        {
            // No ad ready: go straight on without resetting the counter
            if (nextIntent != null)
                startActivity(nextIntent);
            return;
        }

        // Reached only after an ad was shown.
        AppConstants.adCounter = 0;
    }

    public static void requestAd(RealInterAd app)
    {
        app.loadAdRequest();
    }
}
