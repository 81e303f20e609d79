package com.sellevel.dailymessage.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import app.listeners.NextActivityRunnable;
import app.listeners.SplashAdTask;
import app.listeners.SplashEmptyCallback;
import app.listeners.SplashStringCallback;
import app.utils.AppConstants;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.sellevel.dailymessage.R;

/**
 * Launcher. Online it asks the content server for the ad settings, then runs the splash
 * interstitial, which opens MainActivity; with no network it opens MainActivity after a delay.
 */
public class Splash extends AppCompatActivity {
    public static final String SETTINGS_URL = "https://content.example/api/settings.php";
    public InterstitialAd interstitialAd;
    public Intent mainIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mainIntent = new Intent(this, MainActivity.class);
        NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network != null && network.isConnectedOrConnecting()) {
            Volley.newRequestQueue(this).add(new StringRequest(Request.Method.GET, SETTINGS_URL,
                    new SplashStringCallback(this), new SplashEmptyCallback(this)));
        } else {
            new Handler().postDelayed(new NextActivityRunnable(this, mainIntent), 2000);
        }
    }

    /**
     * SplashAdTask shows the AdMob interstitial when it loads, or falls back to Facebook's; either
     * way MainActivity opens after it.
     */
    public void loadSplashAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AppConstants.adMobUnitId);
        interstitialAd.setAdListener(new SplashAdTask(this, mainIntent));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
