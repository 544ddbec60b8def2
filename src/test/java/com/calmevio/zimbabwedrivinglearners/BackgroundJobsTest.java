/*
 * Exercises the home screen's background work end to end under Robolectric. Its update check reads
 * a store page from a local HTTP server named by the app.store.url system property, its launch
 * queues a practice reminder through WorkManager, and a Firebase messaging intent is delivered to
 * the service the manifest registers. Each store-page test starts a fresh server and repoints the
 * property; tearDown stops the server and restores the value read at construction, so later tests
 * see the default again.
 */
package com.calmevio.zimbabwedrivinglearners;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.work.WorkManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update check, the practice reminder and the push notification. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    private HttpServer server;
    /**
     * Read when the test instance is built, before any test changes the property.
     */
    private final String defaultStoreUrl = System.getProperty("app.store.url");

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
        System.setProperty("app.store.url", defaultStoreUrl);
    }

    /** A store page whose version field (the eighth ".htlgb") holds the given text, after fields - 1 others. */
    private static String page(int fields, String version) {
        StringBuilder html = new StringBuilder("<html><body>");
        // With fields 8 this writes seven filler divs numbered 1 to 7, so the version lands in the
        // eighth; with fields 7 it lands in the seventh, leaving one match too few.
        for (int i = 1; i < fields; i++) html.append("<div class=\"htlgb\">field ").append(i).append("</div>");
        return html.append("<div class=\"htlgb\">").append(version).append("</div></body></html>").toString();
    }

    /** Serves the page, launches the home screen and waits for its update check to end. */
    private MainActivity launchWithStorePage(String html) throws Exception {
        CountDownLatch served = new CountDownLatch(1);
        // Port 0 lets the system pick a free port on loopback; backlog 0 takes the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = html.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            // Counted down only after the response is written and closed, so the await below means
            // the whole page went out.
            served.countDown();
        });
        server.start();
        // The app reads this property for the store page; the same URL is later expected in the
        // store intent.
        System.setProperty("app.store.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/store");
        MainActivity home = AppDriver.launchHome();
        // A page that was never requested fails here within 10 s, rather than showing up only as a
        // missing dialog.
        assertTrue("the store page was read", served.await(10, TimeUnit.SECONDS));
        return home;
    }

    @Test
    public void newerVersionOnStorePageShowsUpdatePrompt() throws Exception {
        MainActivity home = launchWithStorePage(page(8, "2.0"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("Update Available!", shadowOf(dialog).getTitle().toString());
        // The prompt cannot be dismissed with Back; only its buttons close it.
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(System.getProperty("app.store.url"), store.getDataString());

        // The positive click dismissed the dialog, so it is shown again to reach the negative
        // button, which must close it without starting anything.
        dialog.show();
        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void sameVersionOrTooFewMatchesShowNothing() throws Exception {
        // Version 1.0 in the eighth field, and 2.0 with only seven fields, must both leave no
        // dialog; each pass stops its own server before the next one replaces it.
        for (String html : new String[] {page(8, "1.0"), page(7, "2.0")}) {
            launchWithStorePage(html);
            assertNull(html, ShadowDialog.getLatestDialog());
            server.stop(0);
        }
    }

    @Test
    public void homeScreenQueuesPracticeReminder() throws Exception {
        // Cleared first, so the result read below comes from work queued by this launch.
        WorkManager.lastRun = null;
        AppDriver.launch(MainActivity.class);
        // Waits up to 10 s for that work's result and requires a z0.k_2 instance, then looks for
        // the worker's log line.
        assertTrue(WorkManager.lastRun.get(10, TimeUnit.SECONDS) instanceof z0.k_2);
        assertTrue(ShadowLog.getLogsForTag("ReminderWorker").stream()
                .anyMatch(log -> log.msg.equals("Sending practice reminder notification...")));
    }

    /** Delivers a message to the service that the manifest registers for Firebase messaging events. */
    private NotificationManager deliver(Bundle data) {
        Context context = RuntimeEnvironment.getApplication();
        // The package is set so the intent resolves only within the app; the assertion then pins
        // which service the manifest routes it to.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        assertEquals(MyFirebaseMessagingService.class.getName(),
                context.getPackageManager().resolveService(intent, 0).serviceInfo.name);
        // The data bundle travels as intent extras; startCommand passes flags 0 and start id 1.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent.putExtras(data)).create().startCommand(0, 1);
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void messageWithDataPostsPracticeReminder() {
        Bundle data = new Bundle();
        data.putString("practice_id", "road-signs");
        NotificationManager manager = deliver(data);
        // The notification is expected under id 0, on the practice_reminder channel, which the
        // service must also create.
        Notification notification = shadowOf(manager).getNotification(0);
        assertNotNull(notification);
        assertEquals("practice_reminder", notification.getChannelId());
        assertNotNull(manager.getNotificationChannel("practice_reminder"));
        assertEquals("Practice Reminder", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Review your driving test questions!",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Auto-cancel makes a tap dismiss the notification, and its content intent opens the home
        // screen.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void messageWithNoDataPostsNothing() {
        // An empty data bundle must post no notification at all.
        assertEquals(0, shadowOf(deliver(new Bundle())).size());
    }
}
