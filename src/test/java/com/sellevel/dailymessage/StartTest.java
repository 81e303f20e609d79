/*
 * Checks start-up as a launcher would run it. The launch activity is looked up from the manifest
 * and started, and it must hand over to MainActivity and finish. Online, AppConstants must hold
 * the ad settings and the category lists; offline, the ad id stays empty and the hand-over waits
 * 1.9 to 2.1 seconds of simulated time. The online test also prints per-category counts of text
 * and image items.
 */
package com.sellevel.dailymessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.data.ImageItem;
import app.utils.AppConstants;

import com.sellevel.dailymessage.Activity.MainActivity;
import com.sellevel.dailymessage.Activity.Splash;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUp();
    }

    /** Starts as Android does, from the manifest's launcher, and returns the activity it opens. */
    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name comes from the launcher's component; asSubclass throws if it is not an
        // Activity.
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, launcher).setup().get();
    }

    static String count(String name, List<ImageItem> items) {
        int texts = 0;
        for (ImageItem item : items) {
            // Type "1" counts as text and every other type as an image, so 15 items with 5 of type
            // "1" give "Good Morning: 5 texts, 10 images". A null type would throw here.
            texts += item.type.equals("1") ? 1 : 0;
        }
        return name + ": " + texts + " texts, " + (items.size() - texts) + " images";
    }

    @Test
    public void launcherReachesHome() throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof Splash);
        // peek leaves the intent queued so the next line can still take it.
        AppTestSupport.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("standin-admob-interstitial", AppConstants.adMobUnitId);
        assertEquals("standin-fb-interstitial", AppConstants.fbInterstitialId);
        assertEquals("4", AppConstants.adInterval);

        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The scroll view becomes visible once home has its content, after which the Good Morning
        // list must hold 15 items.
        AppTestSupport.waitFor(() -> home.scrollView.getVisibility() == View.VISIBLE);
        assertEquals(15, AppConstants.category1Messages.size());
        System.out.println("Screen reached: " + home.getClass().getSimpleName() + " (" + home.titleText.getText() + ")");
        System.out.println(count("Good Morning", AppConstants.category1Messages));
        System.out.println(count("Good Night", AppConstants.category2Messages));
        System.out.println(count("Birthday", AppConstants.category3Messages));
        System.out.println(count("Festival", AppConstants.category6Messages));
    }

    @Test
    public void withoutNetworkHomeOpensAfterTheDelay() throws Exception {
        AppTestSupport.goOffline();
        Activity splash = launch();
        // At 1900 ms nothing has started yet; 200 ms more, 2100 in all, must bring the
        // MainActivity intent.
        AppTestSupport.idleFor(1900);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        AppTestSupport.idleFor(200);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("", AppConstants.adMobUnitId);
    }
}
