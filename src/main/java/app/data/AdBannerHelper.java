/*
 * Builds a Facebook AdView for the placement id held in AppConstants at call time, adds it as a
 * child of the container, which must be a ViewGroup or the cast throws, and starts loading it;
 * loadSecondaryBanner does the same.
 */
package app.data;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.utils.AppConstants;

import com.facebook.ads.AdView;

/**
 * Puts a banner into the given container view and loads it.
 */
public class AdBannerHelper {
    public final Activity activity;
    public final View container;

    public AdBannerHelper(Activity activity, View container) {
        this.activity = activity;
        this.container = container;
    }

    public void loadBanner() {
        AdView banner = new AdView(activity, AppConstants.bannerPlacementId);
        ((ViewGroup) container).addView(banner);
        banner.loadAd();
    }

    public void loadSecondaryBanner() {
        loadBanner();
    }
}
