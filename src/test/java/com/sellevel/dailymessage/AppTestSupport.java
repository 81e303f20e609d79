package com.sellevel.dailymessage;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.data.ImageItem;
import app.utils.AppConstants;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import standin.ContentServer;
import standin.StandInAds;

/** What the tests share: the content server stand-in, the reset of shared state, waiting. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Starts the content server stand-in (once) and resets what the app keeps in statics. */
    public static void setUp() throws Exception {
        ContentServer.start();
        StandInAds.adMobFills = false;
        StandInAds.facebookFills = false;
        AppConstants.category1Messages = new ArrayList<>();
        AppConstants.category2Messages = new ArrayList<>();
        AppConstants.category3Messages = new ArrayList<>();
        AppConstants.category6Messages = new ArrayList<>();
        AppConstants.useDownloadTask = false;
        AppConstants.useDirectSave = false;
        AppConstants.adMobUnitId = "";
        AppConstants.nativeAdUnitId = "";
        AppConstants.fbInterstitialId = "";
        AppConstants.nativePlacementId = "";
        AppConstants.bannerPlacementId = "";
        AppConstants.adFrequency = "3";
        AppConstants.adInterval = "4";
        AppConstants.interAdInterval = "3";
        AppConstants.adCounter = 0;
        AppConstants.interAdCounter = 0;
        AppConstants.clickCount = 0;
    }

    /** Runs the main looper, and lets background work go on, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idleFor(20);
            Thread.sleep(5);
        }
    }

    /** No active network, as on a device that is offline. */
    public static void goOffline() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static ImageItem item(String category, String type, String id, String message) {
        ImageItem item = new ImageItem();
        item.category = category;
        item.type = type;
        item.id = id;
        item.message = message;
        return item;
    }
}
