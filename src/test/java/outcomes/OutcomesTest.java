/*
 * Tests notification-outcome session tracking and the push API senders from inside the outcomes
 * package, so its classes are used without imports. Each test starts from AppTestSupport.setUp and
 * a new MainActivity, whose start must set PushSdk.appContext. The session manager rebuilds its
 * state from values saved in Prefs under the keys written here and reports changes through the
 * handler into changes. Other tests send real requests to a local PushServer and check the
 * manifest's push services and the GPS prompt's flag.
 */
package outcomes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.sellevel.dailymessage.AppTestSupport;
import com.sellevel.dailymessage.Activity.MainActivity;
import com.sellevel.dailymessage.Utility.RealMsgSer;
import com.sellevel.dailymessage.Utility.RealSer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import outcomes.OutcomeSessionManager.Session;
import outcomes.OutcomeSessionManager.SessionInfo;

import standin.PushServer;

@RunWith(RobolectricTestRunner.class)
public class OutcomesTest {
    MainActivity home;
    final List<SessionInfo> changes = new ArrayList<>();
    /**
     * Each SessionInfo the manager reports is appended to changes, so tests can count
     * notifications.
     */
    final SessionChangeHandler handler = changes::add;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUp();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void received(long ageMillis) throws Exception {
        // One received notification, n1, stamped ageMillis before now; for example 2 days is
        // 172,800,000 ms in the past.
        JSONObject notification = new JSONObject().put("notification_id", "n1").put("time", System.currentTimeMillis() - ageMillis);
        // It is saved as a JSON array, the form the manager reads its recent notifications from.
        Prefs.save(Prefs.FILE_NAME, "PREFS_OS_LAST_NOTIFICATIONS_RECEIVED", new JSONArray().put(notification).toString());
    }

    @Test
    public void aManagerFromSavedPrefsRestoresADirectSession() {
        assertSame(home.getApplicationContext(), PushSdk.appContext);
        Prefs.save(Prefs.FILE_NAME, "PREFS_OS_OUTCOMES_CURRENT_SESSION", "DIRECT");
        Prefs.save(Prefs.FILE_NAME, "PREFS_OS_LAST_ATTRIBUTED_NOTIFICATION_OPEN", "n7");
        OutcomeSessionManager manager = new OutcomeSessionManager(handler);
        assertEquals(Session.DIRECT, manager.session);
        assertEquals("n7", manager.directId);
    }

    @Test
    public void directOpenIsSavedAndTheHandlerIsTold() {
        OutcomeSessionManager manager = new OutcomeSessionManager(handler);
        manager.onDirectNotificationOpened("n8");
        assertEquals("DIRECT", Prefs.getString(Prefs.FILE_NAME, "PREFS_OS_OUTCOMES_CURRENT_SESSION", null));
        // A second manager reads n8 back from Prefs, which proves the open was saved.
        assertEquals("n8", new OutcomeSessionManager(handler).directId);
        assertEquals(1, changes.size());
        // Opening the same id again must not notify the handler a second time.
        manager.onDirectNotificationOpened("n8");
        assertEquals(1, changes.size());
    }

    @Test
    public void onlyNotificationsInsideTheWindowMakeTheSessionIndirect() throws Exception {
        // A 2-day-old notification lies outside the window and leaves the session unattributed,
        // while a 1-hour-old one makes it indirect with n1 as its id.
        received(2L * 24 * 60 * 60 * 1000);
        OutcomeSessionManager manager = new OutcomeSessionManager(handler);
        manager.sendPendingOutcomes();
        assertEquals(Session.UNATTRIBUTED, manager.session);
        received(60 * 60 * 1000);
        manager.sendPendingOutcomes();
        assertEquals(Session.INDIRECT, manager.session);
        assertEquals("n1", manager.indirectIds.getString(0));
    }

    @Test
    public void sessionInfoIsDisabledUntilItsFlagIsSet() throws Exception {
        OutcomeSessionManager manager = new OutcomeSessionManager(handler);
        manager.onDirectNotificationOpened("n9");
        // The session is direct, yet the reported info stays disabled until
        // PREFS_OS_DIRECT_ENABLED is true.
        assertEquals(Session.DISABLED, manager.buildSessionInfo().session);
        Prefs.saveBool(Prefs.FILE_NAME, "PREFS_OS_DIRECT_ENABLED", true);
        assertEquals(Session.DIRECT, manager.buildSessionInfo().session);
        assertEquals("n9", manager.buildSessionInfo().notificationIds.getString(0));
    }

    @Test
    public void measureAndReceiptReachThePushApi() throws Exception {
        // The senders are pointed at the local server, and its record is cleared so earlier
        // requests cannot match.
        RestClient.baseUrl = PushServer.start();
        PushServer.received.clear();
        // One count per request; onFailure does not count down, so a failed request shows up as
        // await timing out after 10 s.
        CountDownLatch answers = new CountDownLatch(2);
        ResponseHandler counted = new ResponseHandler() {
            @Override
            public void onSuccess(String response) {
                answers.countDown();
            }

            @Override
            public void onFailure(int statusCode, String response, Throwable error) {
            }
        };
        new OutcomeSender().sendMeasure(new JSONObject().put("id", "opened"), counted);
        new ReceiveReceiptSender().sendReceiveReceipt("app1", "device1", "n5", counted);
        assertTrue(answers.await(10, TimeUnit.SECONDS));
        // The server records each request as method, path and JSON body.
        assertTrue(PushServer.received.contains("POST /outcomes/measure {\"id\":\"opened\"}"));
        assertTrue(PushServer.received.contains("PUT /notifications/n5/report_received {\"app_id\":\"app1\",\"player_id\":\"device1\"}"));
    }

    static String service(MainActivity home, String action) {
        Intent intent = new Intent(action).setPackage(home.getPackageName());
        // setPackage limits the lookup to this app; resolveService returns null when no service
        // matches, which ends the test with a NullPointerException.
        return home.getPackageManager().resolveService(intent, 0).serviceInfo.name;
    }

    @Test
    public void theManifestRegistersThePushServices() {
        assertEquals(RealMsgSer.class.getName(), service(home, "com.google.firebase.MESSAGING_EVENT"));
        assertEquals(RealSer.class.getName(), service(home, "com.google.firebase.INSTANCE_ID_EVENT"));
    }

    @Test
    public void aClickOnTheMissingGpsPromptStoresItsFlag() {
        AlertDialog prompt = new GpsPrompt().show(home);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the tasks the click posted, so the flag is written before it is read.
        AppTestSupport.idleFor(0);
        assertTrue(Prefs.getBool(Prefs.FILE_NAME, "GT_DO_NOT_SHOW_MISSING_GPS", false));
    }
}
