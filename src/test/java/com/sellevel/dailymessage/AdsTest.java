/*
 * Robolectric tests of the ad paths: the home screen's native ad and interstitial gating, the
 * splash interstitial, native-ad slots in the image grid, and reopening the waiting screen when an
 * interstitial closes. Each test starts from AppTestSupport.setUp, so StandInAds fills nothing and
 * the AppConstants settings and counters are back at their defaults. A test then sets
 * StandInAds.adMobFills or facebookFills to choose which network returns an ad.
 */
package com.sellevel.dailymessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.data.ImageItem;
import app.utils.AppConstants;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.sellevel.dailymessage.Activity.ImageViewActivity;
import com.sellevel.dailymessage.Activity.MainActivity;
import com.sellevel.dailymessage.Activity.MenuActivity;
import com.sellevel.dailymessage.Activity.Splash;
import com.sellevel.dailymessage.Utility.RealInterAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInAds;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUp();
    }

    /**
     * The intent a Good Morning tile sends to MenuActivity; used as the screen waiting behind an
     * interstitial and, with "name" changed, to open the image grid.
     */
    static Intent menuIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), MenuActivity.class).putExtra("cat", "1").putExtra("name", "Good Morning");
    }

    @Test
    public void withNoAdHomeShowsNoNativeAdAndShowAdStartsAtOnce() throws Exception {
        MainActivity home = HomeScreenTest.home();
        assertEquals(View.GONE, home.findViewById(R.id.adcontain).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.native_ad_container).getVisibility());
        RealInterAd app = (RealInterAd) home.getApplication();
        // With no ad ever loaded, the test expects showAd to start the intent at once and leave
        // the counter at 2.
        assertTrue(app.needsInit);
        AppConstants.adCounter = 2;
        Intent next = menuIntent();
        app.showAd(next);
        assertSame(next, shadowOf(app).getNextStartedActivity());
        assertEquals(2, AppConstants.adCounter);
    }

    @Test
    public void splashInterstitialShowsAndLeadsHomeWhenClosed() throws Exception {
        StandInAds.adMobFills = true;
        Splash splash = (Splash) StartTest.launch();
        // The splash finishes once the shown ad closes, after which the interstitial no longer
        // reports loaded and MainActivity has been started.
        AppTestSupport.waitFor(() -> splash.isFinishing());
        assertFalse(splash.interstitialAd.isLoaded());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeNativeAdComesFromAdMobElseFromFacebook() throws Exception {
        StandInAds.adMobFills = true;
        MainActivity home = HomeScreenTest.home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.adcontain).getVisibility());
        assertEquals("Stand-in ad 1", ((TextView) home.findViewById(R.id.ad_headline)).getText().toString());

        StandInAds.adMobFills = false;
        StandInAds.facebookFills = true;
        home = HomeScreenTest.home();
        assertEquals(View.GONE, home.findViewById(R.id.adcontain).getVisibility());
        View facebook = home.findViewById(R.id.native_ad_container);
        assertEquals(View.VISIBLE, facebook.getVisibility());
        assertEquals("Stand-in advertiser", ((TextView) facebook.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Install", ((TextView) facebook.findViewById(R.id.native_ad_call_to_action)).getText().toString());
    }

    /**
     * Replaces category 1 with 30 image items (type "2"), so the grid has exactly two blocks of
     * 15, then runs the main looper 100 ms so ad loads can complete.
     */
    static ImageViewActivity gridOf30() {
        AppConstants.category1Messages = new java.util.ArrayList<>();
        for (int i = 1; i <= 30; i++) {
            AppConstants.category1Messages.add(AppTestSupport.item("1", "2", "g" + i, "file:///android_asset/msg/1 (1).jpg"));
        }
        ImageViewActivity grid = Robolectric.buildActivity(ImageViewActivity.class, menuIntent().putExtra("name", "Good Morning - Image")).setup().get();
        AppTestSupport.idleFor(100);
        return grid;
    }

    static void assertAdsAt(ImageViewActivity grid, Class<?> adType) {
        // 36 is 30 images plus 6 ads, three in each full block of 15.
        assertEquals(36, grid.displayItems.size());
        for (int i = 0; i < 36; i++) {
            // Ads sit at offsets 2, 7 and 12 of each block within the first 30 positions, so at 2,
            // 7, 12, 17, 22 and 27; positions 30 to 35 are images again.
            boolean slot = i < 30 && (i % 15 == 2 || i % 15 == 7 || i % 15 == 12);
            assertTrue("position " + i, adType.isInstance(grid.displayItems.get(i)) == slot);
            assertTrue("position " + i, grid.displayItems.get(i) instanceof ImageItem != slot);
        }
    }

    @Test
    public void gridOf30ImagesGetsThreeAdsInEachFullBlockOf15() throws Exception {
        // With no network filling, the grid holds only the 30 images.
        assertEquals(30, gridOf30().displayItems.size());
        StandInAds.adMobFills = true;
        assertAdsAt(gridOf30(), UnifiedNativeAd.class);
        StandInAds.adMobFills = false;
        StandInAds.facebookFills = true;
        assertAdsAt(gridOf30(), NativeAd.class);
    }

    @Test
    public void showAdWithALoadedAdOpensTheWaitingScreenWhenItCloses() throws Exception {
        // Runs once with AdMob filling and once with only Facebook filling, so both close
        // listeners are exercised.
        for (boolean adMob : new boolean[] {true, false}) {
            StandInAds.adMobFills = adMob;
            StandInAds.facebookFills = !adMob;
            AppConstants.adMobUnitId = "standin-admob-interstitial";
            RealInterAd app = (RealInterAd) RuntimeEnvironment.getApplication();
            // initAds is called directly because this test drives the application object without
            // the splash.
            app.initAds();
            AppTestSupport.idleFor(100);
            // A counter of 5 is past the default intervals, so the test expects showAd to show the
            // ad, reset the counter to 0 and hold the intent until the ad closes.
            AppConstants.adCounter = 5;
            Intent next = menuIntent();
            app.showAd(next);
            assertEquals(0, AppConstants.adCounter);
            assertNull(shadowOf(app).peekNextStartedActivity());
            AppTestSupport.idleFor(100);
            assertSame(next, shadowOf(app).getNextStartedActivity());
            // After closing, the matching listener has requested a new ad, so the network that
            // filled reports loaded again.
            assertTrue(adMob ? app.adManager.isLoaded() : app.interstitialAd.isAdLoaded());
        }
    }

    @Test
    public void frequencyZeroNeverShowsTheAd() throws Exception {
        // A frequency of "0" must keep every tile launch out of the ad path: none of the four
        // launches carries FLAG_ACTIVITY_NEW_TASK, yet each still raises the counter.
        AppConstants.adFrequency = "0";
        MainActivity home = HomeScreenTest.home();
        for (int i = 0; i < 4; i++) {
            assertEquals(0, HomeScreenTest.click(home, R.id.imgGm).getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        assertEquals(4, AppConstants.adCounter);
    }
}
