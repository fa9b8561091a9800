/*
 * Robolectric tests that drive PointsActivity against the stub offer-wall wallets and, where
 * orders are posted, a local ExchangeServer. Each test seeds AppUtil's stored numbers and SDK
 * choice through store, then launches, and launch waits until the first points query has removed
 * the progress dialog. Work finished on other threads only shows up once the main looper is idled,
 * so every wait goes through waitFor. The server's port is read from the same exchange_url
 * resource that the app posts to.
 */
package com.d.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.download.UpdateManager;
import com.selleren.SdkEntry;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.rewards.app.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.ExchangeServer;

@RunWith(RobolectricTestRunner.class)
public class PointsActivityTest {
    // The toasts of PointsActivity.showResult and the QQ prompt of submitContact.
    private static final String DONE = "\uff01\u5feb\u4eec\u6536\u60a8\u5145\u67e5\u5c3d\u60a8\u610f\u5c3d\u63d0\u6ce8\u60a8\u6210\u8bf7\u4eec\u503c\uff0c\u4f1a\u4ea4\u503c\u4eec\uff01\u5145\u5c3d\u6210\u60a8\u5b8c\u4e3a\u4e3a\u4ea4\u4eec\u5feb\u4eec\u6536\u5c3d\u67e5\u5145\u4f1a\u5145\u6211\u4eec\u63d0\u5feb\u6211\u5c3d\u5c3d\uff01\u5b8c\u4e3a\u6210\u5c3d\u8bf7\u5b8c\u5b8c\uff01\u4ea4\u6536\u4f1a\u63d0\u4eec\u5c3d";
    /**
     * Toast expected when the order post finds no server.
     */
    private static final String NETWORK = "\u3002\u5019\u7f51\u8bd5\u7edc\u7edc\u518d\u7edc\u60c5\u5019\u8bf7\u518d\u7a0d\u518d\u3002\uff0c\u5019\u7a0d\u51b5\u60c5\u7edc\u60c5\u8bd5\u7a0d\u7edc\u8bd5\u68c0\u7f51\u7f51\u51b5\u67e5\u51b5\u3002\u68c0\u5019\u8bd5\u8bf7\u3002\u7f51";
    private static final String QQ_PROMPT = "\u5165\u5165\u8f93\u8f93\u8f93\u8bf7\u5148\u5148\u5165\u8bf7\u8f93\u8f93\u7801\u53f7Q\u53f7Q\u7801QQQQ\u7801Q";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Started only by tests that post orders; stopServer stops it after each test.
     */
    private HttpServer server;
    /**
     * The stub server appends one "mode value" line per order here and creates the file on the
     * first one, so it stays absent when nothing is posted.
     */
    private Path orders;

    @After
    public void stopServer() {
        if (server != null) {
            // stop(0) closes at once without waiting for open exchanges, which frees the port for
            // the next test.
            server.stop(0);
        }
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private void startServer() throws Exception {
        orders = folder.getRoot().toPath().resolve("orders.txt");
        int port = Integer.parseInt(context().getString(R.string.exchange_url).split("[:/]+")[2]);
        server = ExchangeServer.start(port, orders);
    }

    private static void store(String phone, String qq, int sdk) {
        // Loading first makes the save write back the stored shortcut flag instead of whatever the
        // static field last held.
        AppUtil.loadPreferences(context());
        AppUtil.phoneNumber = phone;
        AppUtil.qqNumber = qq;
        AppUtil.sdkChoice = sdk;
        AppUtil.savePreferences(context());
    }

    /** Idles the main looper until the condition holds, as worker threads post to it. */
    private static void waitFor(BooleanSupplier condition) {
        // Ten-second deadline for the whole wait.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Posted tasks run here on the test thread, so the check below sees their effects.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked only after the condition fails, so a success that arrives at the deadline
            // still counts.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // The short sleep lets worker threads progress between passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the screen and waits for its first points query to end. */
    private static PointsActivity launch() {
        // setup() takes the activity through create, start, resume and visible.
        PointsActivity activity = Robolectric.buildActivity(PointsActivity.class).setup().get();
        // A null progressDialog is taken as the end of the first query.
        waitFor(() -> activity.progressDialog == null);
        return activity;
    }

    private static String label(PointsActivity activity) {
        return activity.nameLabel.getText().toString();
    }

    private static long shortcutRequests() {
        // Counts shortcut broadcasts whose launch intent targets PointsActivity, among all
        // broadcasts sent in this test.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(intent -> "com.android.launcher.action.INSTALL_SHORTCUT".equals(intent.getAction())
                        && PointsActivity.class.getName().equals(((Intent) intent
                                .getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).getComponent().getClassName()))
                .count();
    }

    @Test
    public void startFillsStoredNumbersMakesShortcutOnceAndBackFinishes() {
        store("13800000000", "12345", 0);
        PointsActivity activity = launch();
        assertEquals("13800000000", activity.phoneInput.getText().toString());
        assertEquals("12345", activity.qqInput.getText().toString());
        // One request after the first launch and still one after the second, so the stored flag
        // must prevent a repeat.
        assertEquals(1, shortcutRequests());

        // Back must finish the activity, checked through isFinishing.
        activity.findViewById(R.id.backbtn).performClick();
        assertTrue(activity.isFinishing());
        launch();
        assertEquals(1, shortcutRequests());
    }

    @Test
    public void pointsComeFromTheChosenSdkOnStartAndRefreshAndEarnOpensItsOfferWall() {
        // Different balances show which SDK the label came from: 7 means the first, 9 the second.
        UpdateManager.addPointsForTest(context(), 7);
        SdkEntry.addPointsForTest(context(), 9);

        store("", "", 0);
        PointsActivity activity = launch();
        assertEquals(activity.formatPoints(7), label(activity));
        // Adding 2 after launch makes the refresh show 7 + 2 = 9, so the refresh must query again
        // rather than reuse the old value.
        UpdateManager.addPointsForTest(context(), 2);
        checkRefreshAndOfferWall(activity, 9, "com.download");

        store("", "", 1);
        activity = launch();
        assertEquals(activity.formatPoints(9), label(activity));
        // Likewise 9 + 4 = 13 for the second SDK.
        SdkEntry.addPointsForTest(context(), 4);
        checkRefreshAndOfferWall(activity, 13, "com.selleren");
    }

    private static void checkRefreshAndOfferWall(PointsActivity activity, int balance, String sdk) {
        activity.findViewById(R.id.refreshbtn).performClick();
        // The progress dialog must be up while the refresh runs and gone once the label updates.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        waitFor(() -> activity.progressDialog == null);
        assertEquals(activity.formatPoints(balance), label(activity));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        activity.findViewById(R.id.btn_gain).performClick();
        AlertDialog offerWall = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offerWall.isShowing());
        // Each stub offer wall titles its dialog with its SDK's name, which shows which SDK opened
        // it.
        assertEquals(sdk, shadowOf(offerWall).getTitle().toString());
    }

    @Test
    public void exchangeSpendsPointsSendsTheOrderAndRefreshes() throws Exception {
        startServer();
        // The phone exchange on the first SDK leaves 5000 - 3000 = 2000 and the QQ exchange on the
        // second leaves 4000 - 3000 = 1000, so each costs 3000.
        UpdateManager.addPointsForTest(context(), 5000);
        SdkEntry.addPointsForTest(context(), 4000);
        exchange(0, R.id.btn_phone, "13800000000", 2000);
        exchange(1, R.id.btn_qq, "12345", 1000);
        // Orders arrive in click order, with mode 0 for the phone number and 1 for the QQ number.
        assertEquals(List.of("0 13800000000", "1 12345"), Files.readAllLines(orders));
    }

    private static void exchange(int sdk, int button, String number, int pointsLeft) {
        store("", "", sdk);
        PointsActivity activity = launch();
        EditText input = button == R.id.btn_phone ? activity.phoneInput : activity.qqInput;
        input.setText(number);
        activity.findViewById(button).performClick();
        // Waits for both the reduced balance and the closed dialog, since either can show before
        // the other.
        waitFor(() -> activity.formatPoints(pointsLeft).equals(label(activity)) && activity.progressDialog == null);
        assertEquals(DONE, ShadowToast.getTextOfLatestToast());

        // A fresh launch confirms the entered number was saved.
        PointsActivity restarted = launch();
        input = button == R.id.btn_phone ? restarted.phoneInput : restarted.qqInput;
        assertEquals(number, input.getText().toString());
    }

    @Test
    public void tooFewPointsOrABlankFieldSendNoOrder() throws Exception {
        startServer();
        store("", "12345", 1);
        // 100 points is below the exchange cost, so the phone click must be refused with the
        // wallet's shortfall text.
        SdkEntry.addPointsForTest(context(), 100);
        PointsActivity activity = launch();

        activity.phoneInput.setText("13800000000");
        activity.findViewById(R.id.btn_phone).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("not enough points, balance 100"));

        // Whitespace-only input counts as blank: the QQ prompt shows and focus moves to that
        // field.
        activity.qqInput.setText("  ");
        activity.findViewById(R.id.btn_qq).performClick();
        assertEquals(QQ_PROMPT, ShadowToast.getTextOfLatestToast());
        assertTrue(activity.qqInput.isFocused());

        // The restart shows both numbers kept, the balance still 100 and no orders file, so
        // neither click spent points or posted an order.
        PointsActivity restarted = launch();
        assertEquals("13800000000", restarted.phoneInput.getText().toString());
        assertEquals("12345", restarted.qqInput.getText().toString());
        assertEquals(restarted.formatPoints(100), label(restarted));
        assertFalse(Files.exists(orders));
    }

    @Test
    public void exchangeWithNoServerShowsTheNetworkMessage() {
        // No server is started, so the post fails and submitOrder returns -1.
        store("", "", 0);
        UpdateManager.addPointsForTest(context(), 3000);
        PointsActivity activity = launch();
        activity.phoneInput.setText("13800000000");
        activity.findViewById(R.id.btn_phone).performClick();
        waitFor(() -> NETWORK.equals(ShadowToast.getTextOfLatestToast()));
        // The dialog is closed on this failure path too.
        assertNull(activity.progressDialog);
    }
}
