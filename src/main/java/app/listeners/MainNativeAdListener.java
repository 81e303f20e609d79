/*
 * When a unified native ad arrives, shows the main screen's ad container and tells the ad view
 * which child views display the media, headline and call-to-action. It then sizes the ad card to
 * match the main image and hands the ad to MainActivity.populateNativeAdView.
 */
package app.listeners;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.sellevel.dailymessage.Activity.MainActivity;
import com.sellevel.dailymessage.R;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class MainNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final MainActivity activity;

    public MainNativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        final LinearLayout mAdview = (LinearLayout) activity.findViewById(R.id.adcontain);
        mAdview.setVisibility(View.VISIBLE);
        final UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.findViewById(R.id.ad_view);
        CardView cardView = (CardView) activity.findViewById(R.id.card);
        // The asset views are registered before populateNativeAdView runs, so the ad view already
        // knows which child shows each asset when it is filled.
        adView.setMediaView((MediaView) activity.findViewById(R.id.ad_media));
        adView.setHeadlineView(activity.findViewById(R.id.ad_headline));
        adView.setCallToActionView(activity.findViewById(R.id.ad_call_to_action));
        cardView.getLayoutParams().width = activity.gmImage.getLayoutParams().width;
        cardView.getLayoutParams().height = activity.gmImage.getLayoutParams().height;
        activity.populateNativeAdView(unifiedNativeAd, adView);
    }
}
