/*
 * Robolectric tests of the home screen and the category menu: tile and drawer layout, how the four
 * message lists are filled from the content server, the saved rows or the bundled assets, tile
 * clicks and the ad count, drawer actions, and the double back press. home() builds MainActivity
 * and waits until its scroll view is visible, which the tests take as the sign that loading is
 * done. homeServedFrom points the content host at another port, so the server can be made
 * unreachable or made to answer with a chosen body.
 */
package com.sellevel.dailymessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.view.GravityCompat;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.data.MessageDatabase;
import app.utils.AppConstants;

import com.sellevel.dailymessage.Activity.MainActivity;
import com.sellevel.dailymessage.Activity.MenuActivity;
import com.sellevel.dailymessage.Utility.RealInterAd;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUp();
    }

    /**
     * Loading finishes asynchronously, so waitFor runs the main looper in 20 ms steps for up to 20
     * seconds until the scroll view shows.
     */
    static MainActivity home() throws InterruptedException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.waitFor(() -> home.scrollView.getVisibility() == View.VISIBLE);
        return home;
    }

    /**
     * performClick runs the listener synchronously, so the started intent, or null if there is
     * none, can be read at once; each read removes it from the shadow's queue.
     */
    static Intent click(MainActivity home, int viewId) {
        home.findViewById(viewId).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** A touch on the centre of the word laid over a tile, dispatched as the window would. */
    static Intent tapWord(MainActivity home, int viewId) {
        // Each tile sits in a frame whose second child is the word laid over it; a touch on the
        // word must still open the tile's category.
        ViewGroup frame = (ViewGroup) home.findViewById(viewId).getParent();
        View word = frame.getChildAt(1);
        // Coordinates are in the frame's own space, as dispatchTouchEvent on the frame expects; a
        // word at left 10 with width 100 is touched at x 60.
        float x = word.getLeft() + word.getWidth() / 2f, y = word.getTop() + word.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at one spot make a click rather than a long press.
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The click that the view posts on ACTION_UP runs only when the looper is idled.
        AppTestSupport.idleFor(0);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void homeShowsFourTilesAndFiveDrawerRows() {
        // Built without waiting, so only the static layout is checked: tile names and drawer rows
        // exist before any content loads.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(home.getApplication() instanceof RealInterAd);
        int[] tiles = {R.id.imgGm, R.id.imgGn, R.id.imgBr, R.id.imgFs};
        String[] names = {"Good Morning", "Good Night", "Birthday", "Festival"};
        for (int i = 0; i < tiles.length; i++) {
            ViewGroup frame = (ViewGroup) home.findViewById(tiles[i]).getParent();
            assertEquals(names[i], ((TextView) frame.getChildAt(1)).getText().toString());
        }
        ListView drawer = home.findViewById(R.id.lv_drawer);
        assertEquals(5, drawer.getAdapter().getCount());
        // A child count equal to the adapter count shows all five rows are laid out, which the
        // drawer tests rely on when they click children by index.
        assertEquals(5, drawer.getChildCount());
        assertEquals("Contact Us", ((TextView) drawer.getChildAt(4).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void onlineTheServerFillsTheListsAndTheRowsAreSaved() throws Exception {
        MainActivity home = home();
        assertEquals(View.GONE, home.loadingLayout.getVisibility());
        // useDownloadTask marks that the answer came from the server; the list sizes are what the
        // content server returns for each category.
        assertTrue(AppConstants.useDownloadTask);
        assertEquals(15, AppConstants.category1Messages.size());
        assertEquals(6, AppConstants.category2Messages.size());
        assertEquals(5, AppConstants.category3Messages.size());
        assertEquals("6", AppConstants.category6Messages.get(0).category);
        assertEquals("https://content.example/images/gn1.jpg", AppConstants.category2Messages.get(0).message);
        // The rows are written after home() returns, so the test waits for all 32 instead of
        // counting at once.
        AppTestSupport.waitFor(() -> home.messageDb.query("dmsg").getCount() == 32);
    }

    /** The home screen with content.example pointed at this port instead of the stand-in. */
    static MainActivity homeServedFrom(int port) throws InterruptedException {
        // The previous port is restored in finally, so later tests reach the content server again
        // even if home() fails.
        String standIn = System.getProperty(ContentServer.PORT);
        System.setProperty(ContentServer.PORT, String.valueOf(port));
        try {
            return home();
        } finally {
            System.setProperty(ContentServer.PORT, standIn);
        }
    }

    /**
     * One category "2", type "1" row, padded with seven empty strings to fill the eleven columns;
     * it is the app's own database file, so MainActivity reads the same row.
     */
    static MessageDatabase savedNightText() {
        MessageDatabase db = new MessageDatabase(RuntimeEnvironment.getApplication());
        db.insert("dmsg", "2", "1", "s1", "Saved night text", "", "", "", "", "", "", "");
        return db;
    }

    @Test
    public void unreachableServerLoadsTheSavedRowsElseTheBundledOnes() throws Exception {
        // Nothing listens on port 1, so the request fails and, with no saved rows, the lists come
        // from the bundled assets (useDirectSave).
        homeServedFrom(1);
        assertTrue(AppConstants.useDirectSave);
        assertEquals(8 + 3, AppConstants.category6Messages.size());

        savedNightText();
        // setUp resets the statics but not the database, so the saved row survives into the second
        // run.
        AppTestSupport.setUp();
        homeServedFrom(1);
        // With a saved row present only it is loaded: category 2 holds that one text and category
        // 1 stays empty, so the saved rows replace the bundled set rather than add to it.
        assertEquals(1, AppConstants.category2Messages.size());
        assertEquals("Saved night text", AppConstants.category2Messages.get(0).message);
        assertTrue(AppConstants.category1Messages.isEmpty());
    }

    @Test
    public void anAnswerWithAnIncompleteItemKeepsTheSavedRows() throws Exception {
        MessageDatabase db = savedNightText();
        // Port 0 lets the system pick a free loopback port, read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The second item has no id, type or msg, and the test expects the whole answer to be
            // dropped: no new category 1 item, the saved row kept and the table still at one row.
            byte[] body = "{\"message\":[{\"cat\":\"1\",\"id\":\"n1\",\"type\":\"1\",\"msg\":\"New\"},{\"cat\":\"2\"}]}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            homeServedFrom(server.getAddress().getPort());
        } finally {
            // stop(0) shuts down at once, and sits in finally so a failing home() leaves no server
            // running.
            server.stop(0);
        }
        assertTrue(AppConstants.category1Messages.isEmpty());
        assertEquals("Saved night text", AppConstants.category2Messages.get(0).message);
        assertEquals(1, db.query("dmsg").getCount());
    }

    @Test
    public void withoutNetworkTheBundledMessagesAreListed() throws Exception {
        // With no active network, MainActivity skips the server and lists the bundled messages
        // directly.
        AppTestSupport.goOffline();
        Context app = RuntimeEnvironment.getApplication();
        home();
        assertTrue(AppConstants.useDirectSave);
        assertFalse(AppConstants.useDownloadTask);
        assertEquals(8 + 3, AppConstants.category6Messages.size());
        // Index 7 is the eighth item of category 6; the last line opens that asset to prove the
        // file exists.
        assertEquals("file:///android_asset/msg/4 (8).jpg", AppConstants.category6Messages.get(7).message);
        // Index 8 holding the first gn string means eight items come before the bundled texts in
        // category 2.
        assertEquals(app.getResources().getStringArray(R.array.gn)[0], AppConstants.category2Messages.get(8).message);
        app.getAssets().open("msg/4 (8).jpg").close();
    }

    @Test
    public void drawerRowsCloseTheDrawerAndStartTheirIntents() throws Exception {
        MainActivity home = home();
        ListView drawer = home.drawerList;
        home.drawerLayout.openDrawer(GravityCompat.START);
        // idleFor(1000) lets the drawer's open and close animations finish before its state is
        // checked.
        AppTestSupport.idleFor(1000);
        // Row 0 only closes the drawer; the other rows start intents, read back one at a time.
        drawer.performItemClick(drawer.getChildAt(0), 0, 0);
        AppTestSupport.idleFor(1000);
        assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));

        drawer.performItemClick(drawer.getChildAt(1), 1, 1);
        assertEquals(Uri.parse("market://details?id=com.sellevel.dailymessage"), shadowOf(home).getNextStartedActivity().getData());
        drawer.performItemClick(drawer.getChildAt(2), 2, 2);
        // The share and mail rows start a chooser, so the real intent is read from EXTRA_INTENT.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Daily Message", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.sellevel.dailymessage"));
        drawer.performItemClick(drawer.getChildAt(3), 3, 3);
        // Row 3 opens a market uri, checked here only by its scheme.
        assertEquals("market", shadowOf(home).getNextStartedActivity().getData().getScheme());
        drawer.performItemClick(drawer.getChildAt(4), 4, 4);
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
    }

    @Test
    public void withoutAStoreAppRateUsOpensTheWebPage() throws Exception {
        MainActivity home = home();
        // With a browser registered for the web uri and activity checks on, starting the market
        // uri that nothing handles throws, and Rate Us falls back to the web page.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.sellevel.dailymessage"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser.example";
        browser.activityInfo.name = "Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(home.getApplication()).checkActivities(true);
        home.drawerList.performItemClick(home.drawerList.getChildAt(1), 1, 1);
        assertEquals(web.getData(), shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void tilesOpenTheMenuAndEveryThirdLaunchGoesThroughTheAd() throws Exception {
        MainActivity home = home();
        // Tiles map to categories, e.g. Good Morning "1" and Birthday "3"; the third launch brings
        // the counter to 3, the default frequency, so it goes through the ad and carries
        // FLAG_ACTIVITY_NEW_TASK.
        Intent first = click(home, R.id.imgGm);
        assertEquals(MenuActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("1", first.getStringExtra("cat"));
        assertEquals("Good Morning", first.getStringExtra("name"));
        assertEquals("3", click(home, R.id.imgBr).getStringExtra("cat"));
        Intent third = click(home, R.id.imgFs);
        assertEquals("Festival", third.getStringExtra("name"));
        assertTrue((third.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(3, AppConstants.adCounter);
        // The fourth launch, by the word over Good Night, still opens category "2".
        assertEquals("2", tapWord(home, R.id.imgGn).getStringExtra("cat"));
    }

    @Test
    public void menuShowsItsNameBannersAndBlinkingEntries() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuActivity.class).putExtra("cat", "2").putExtra("name", "Good Night");
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
        assertEquals("Good Night", menu.titleText.getText().toString());
        // Both square images carry an animation, the blinking entries.
        assertNotNull(menu.squareImage.getAnimation());
        assertNotNull(menu.squareImageAlt.getAnimation());
        // adView1 holds exactly one child, the banner added on creation.
        assertEquals(1, ((android.view.ViewGroup) menu.findViewById(R.id.adView1)).getChildCount());
        assertEquals("Text", menu.textButton.getText().toString());
        assertEquals("Image", menu.imageButton.getText().toString());
    }

    @Test
    public void backNeedsASecondPressWithinTwoSecondsAndStorageIsAsked() throws Exception {
        MainActivity home = home();
        // The home screen asks for write access to external storage when it is created.
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // The first press only warns and sets exitPressed; 2000 ms later the flag is cleared, so
        // the next press warns again and only a second press within that window finishes the
        // screen.
        home.onBackPressed();
        assertEquals("Please Click Again", ShadowToast.getTextOfLatestToast());
        assertTrue(home.exitPressed);
        assertFalse(home.isFinishing());
        AppTestSupport.idleFor(2000);
        assertFalse(home.exitPressed);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
