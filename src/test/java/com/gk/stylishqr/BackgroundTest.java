/*
 * Checks MyApp's usage tracking and the messaging service against the posts StandInServer records.
 * Tests drive MainActivity through AppRun, send the process to the background with stop() and back
 * with start(), then use await() to wait for upload threads. posts() filters the recorded requests
 * by host and path and parses their JSON bodies; sessions() collapses resent entries to one per
 * session. setUp() resets the shared static state, so each test starts from an empty record.
 */
package com.gk.stylishqr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.gk.stylishqr.activities.MainActivity;
import com.gk.stylishqr.activities.MyApp;
import com.gk.stylishqr.services.MyFirebaseMessagingService;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import app.net.HttpErrorReader;
import kitet.social.tool.R;
import registry.ClientRegistry;
import standin.server.StandInServer;

/** Usage stats (process start/stop, upload, milestone), push messages, token upload, app-open ad. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    /**
     * STATS and TOKEN are compared against a post's host followed by its path.
     */
    private static final String STATS = "api.example/mine/users/daily_stats.php";
    private static final String TOKEN = "backend.example/mine/users/user_fcm_update.php";
    /**
     * The default time zone is JVM-wide. It is saved here and restored in tearDown, so the zones a
     * test sets don't leak into other tests.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private MyApp app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = (MyApp) RuntimeEnvironment.getApplication();
        prefs = app.usageTracker.prefs;
        StandInServer.install();
        // posted and refused outlive a single test, so they are cleared before each one.
        StandInServer.posted.clear();
        StandInServer.refused.clear();
        // userProperties and topics are static collections read by the assertions, so they are
        // emptied before each test.
        FirebaseAnalytics.userProperties.clear();
        FirebaseMessaging.topics.clear();
        // Holders of earlier tests' applications stay in the static set of this sandbox.
        ClientRegistry.holders.retainAll(Set.of(app.usageTracker));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        // Clearing refused here too keeps a failed test from refusing later tests' uploads.
        StandInServer.refused.clear();
    }

    @Test
    public void twoStopsOnTwoDaysCountAndUploadEachSession() throws Exception {
        // UTC-12 and UTC+14 are never on the same local day.
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+12"));
        // Etc/GMT+12 is UTC-12, because the signs of these zone names are inverted. The local day
        // can therefore differ from the UTC date used in activity_date.
        AppRun run = AppRun.start();
        assertTrue(prefs.getLong("first_use_time", 0) > 0);
        long firstUse = prefs.getLong("first_use_time", 0);
        assertEquals(1, prefs.getInt("active_days", 0));
        // The app-open ad load failed: the manager can load again, and nothing is shown.
        assertFalse(app.appOpenAdManager.loading);
        assertNull(app.appOpenAdManager.appOpenAd);
        assertFalse(app.appOpenAdManager.shown);
        assertEquals(run.activity, app.currentActivity);
        // The session began 90.5 s ago.
        prefs.edit().putLong("current_session_start", System.currentTimeMillis() - 90_500).apply();
        // Stopping ends the session: it is counted and queued, then an upload empties
        // pending_stats to "[]".
        stop(run);
        await(() -> "[]".equals(prefs.getString("pending_stats", null)));
        JSONObject first = posts(STATS).get(0);
        assertEquals("application/json; charset=utf-8", StandInServer.posted.get(0).get("type"));
        assertEquals(prefs.getString("uuid", null), first.getString("uuid"));
        assertEquals("kitet.social.tool", first.getString("app_id"));
        // The session ran at least 90.5 s and is sent as 90, so partial seconds are dropped.
        assertEquals(90, first.getInt("duration_seconds"));
        assertEquals("mil_1", first.getString("milestone"));
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // activity_date is the UTC date, not the UTC-12 local one.
        assertEquals(utc.format(new Date()), first.getString("activity_date"));
        assertTrue(prefs.getLong("total_session_time", 0) >= 90_500);
        // The stop removes the stored session start.
        assertFalse(prefs.contains("current_session_start"));

        // UTC+14 is 26 hours ahead of UTC-12, so its local date is always a different day and the
        // next start counts a new active day.
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-14"));
        start(run);
        stop(run);
        // Uploads started at a start and at a stop may both send an entry: entries are told apart by session.
        await(() -> sessions().size() == 2 && "[]".equals(prefs.getString("pending_stats", null)));
        assertEquals(2, prefs.getInt("active_days", 0));
        JSONObject second = sessions().get(1);
        assertEquals(first.getString("uuid"), second.getString("uuid"));
        // The second session lasts under a second, so it reports 0.
        assertEquals(0, second.getInt("duration_seconds"));
        // A third start on the same day is a session but no new active day.
        start(run);
        // This is the same UTC+14 day, so active_days stays 2, while total_sessions counts all
        // three starts.
        assertEquals(2, prefs.getInt("active_days", 0));
        assertEquals(3, prefs.getInt("total_sessions", 0));
        assertEquals(firstUse, prefs.getLong("first_use_time", 0));
        // mil_1 is the default: no change, so no user property and no topic.
        assertTrue(FirebaseAnalytics.userProperties.isEmpty());
        assertTrue(FirebaseMessaging.topics.isEmpty());
    }

    @Test
    public void refusedEntryStaysAndIsSentAtTheNextStart() throws Exception {
        // Refusing the stats target makes the upload fail, so the entry stays queued.
        StandInServer.refused.add(STATS);
        AppRun run = AppRun.start();
        stop(run);
        await(() -> !posts(STATS).isEmpty());
        // Gives the upload thread time to handle the refusal after its post is seen, before
        // pending_stats is read.
        Thread.sleep(200);
        JSONArray pending = new JSONArray(prefs.getString("pending_stats", "[]"));
        assertEquals(1, pending.length());
        // The queued entry belongs to the same session as the refused post.
        assertEquals(posts(STATS).get(0).getLong("session_timestamp"), pending.getJSONObject(0).getLong("session_timestamp"));

        StandInServer.refused.clear();
        start(run);
        // The next start sends the queue and empties it.
        await(() -> "[]".equals(prefs.getString("pending_stats", null)));
        List<JSONObject> posts = posts(STATS);
        // Compared as whole JSON text: the entry is resent unchanged and is the last post.
        assertEquals(pending.getJSONObject(0).toString(), posts.get(posts.size() - 1).toString());
    }

    @Test
    public void failedRequestWithoutAnErrorBodyStillReadsAsAFailure() throws Exception {
        // A HEAD request gets no body, so the message has to come from the 404 status alone.
        HttpURLConnection connection = (HttpURLConnection) new URL("https://api.example/missing").openConnection();
        connection.setRequestMethod("HEAD");
        String error = new HttpErrorReader(connection).getErrorMessage();
        // String.valueOf makes a null message print as "null" in the failure text.
        assertTrue(String.valueOf(error), error != null && error.contains("Failed with 404"));
    }

    @Test
    public void tenthActiveDaySetsMilestonePropertyAndTopic() throws Exception {
        // Nine active days and a last active day long past mean the next start counts the tenth.
        prefs.edit().putInt("active_days", 9).putString("last_active_day", "2000-01-01").apply();
        AppRun run = AppRun.start();
        stop(run);
        await(() -> !posts(STATS).isEmpty());
        // Reaching ten days puts mil_10 in the prefs, in the user_milestone property, in one
        // subscribed topic and in the uploaded entry.
        assertEquals("mil_10", prefs.getString("milestone", null));
        assertEquals("mil_10", FirebaseAnalytics.userProperties.get("user_milestone"));
        assertEquals(List.of("mil_10"), FirebaseMessaging.topics);
        assertEquals("mil_10", posts(STATS).get(0).getString("milestone"));
    }

    @Test
    public void dataMessageNotificationOpensHomeDialogWithButton() {
        Intent tap = push(new Intent().putExtra("title", "Daily tip").putExtra("body", "Try the font styles")
                .putExtra("button_text", "Read more").putExtra("link", "https://example.com/tip"));
        // The link extra is carried from the message into the tap intent.
        assertEquals("https://example.com/tip", tap.getStringExtra("link"));
        Dialog dialog = tapInto(tap);
        assertEquals("Daily tip", text(dialog, R.id.notif_title_tv));
        assertEquals("Try the font styles", text(dialog, R.id.notif_message_tv));
        // With button_text present, the link button is shown with that text.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.open_notification_link).getVisibility());
        assertEquals("Read more", text(dialog, R.id.open_notification_link));
    }

    @Test
    public void notificationOnlyMessageOpensHomeDialogWithoutButton() {
        // Only gcm.notification.* extras are set, so this is a notification message without data
        // keys.
        Intent tap = push(new Intent().putExtra("gcm.notification.title", "Hello").putExtra("gcm.notification.body", "New wallpapers"));
        assertFalse(tap.hasExtra("button_text"));
        Dialog dialog = tapInto(tap);
        assertEquals("Hello", text(dialog, R.id.notif_title_tv));
        assertEquals("New wallpapers", text(dialog, R.id.notif_message_tv));
        // There is no button_text, so the link button is GONE.
        assertEquals(View.GONE, dialog.findViewById(R.id.open_notification_link).getVisibility());
    }

    @Test
    public void newTokenIsPostedForTheStatsHolder() throws Exception {
        // The country comes from the network country ISO and is sent uppercased.
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkCountryIso("de");
        // Starting the service with this action and the token extra delivers the new token.
        Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1");
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        // One post is sent per holder. setUp left only this app's tracker in ClientRegistry, so
        // exactly one is expected.
        await(() -> posts(TOKEN).size() == 1);
        JSONObject body = posts(TOKEN).get(0);
        assertEquals(prefs.getString("uuid", null), body.getString("uuid"));
        assertEquals("kitet.social.tool", body.getString("app_id"));
        assertEquals("token-1", body.getString("token"));
        assertEquals("DE", body.getString("country"));
    }

    /** Delivers a push message to the service; returns the posted notification's tap intent. */
    private Intent push(Intent message) {
        // The RECEIVE action marks the intent as an incoming message for the service.
        message.setAction("com.google.android.c2dm.intent.RECEIVE");
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // Exactly one notification is expected, since each test starts with a fresh
        // NotificationManager.
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals(app.getString(R.string.default_notification_channel_id), notification.getChannelId());
        // The saved intent is what tapping the notification would deliver.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("notification://message", tap.getStringExtra("launchURL"));
        // The notification's title must equal the title extra on the tap intent.
        assertEquals(tap.getStringExtra("title"), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        return tap;
    }

    /** Taps the notification: MainActivity starts with its intent; returns HomeF's daily_notif dialog. */
    private static Dialog tapInto(Intent tap) {
        AppRun.start(tap);
        // getShownDialogs keeps dismissed dialogs too, so only a showing dialog that has
        // notif_title_tv counts.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.notif_title_tv) != null) return dialog;
        }
        throw new AssertionError("no notification dialog");
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The process goes to the background: the pause is sent 700 ms after the last activity pauses. */
    private static void stop(AppRun run) {
        run.controller.pause().stop();
        // idleFor moves the looper clock forward 700 ms and runs the tasks that fall due in that
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    private static void start(AppRun run) {
        // restart() runs onRestart and onStart, then resume() brings the activity back to the
        // front.
        run.controller.restart().resume();
        AppRun.idle();
    }

    private static List<JSONObject> posts(String target) {
        List<JSONObject> bodies = new ArrayList<>();
        // Iteration holds the list's lock because upload threads may add posts while the test
        // reads.
        synchronized (StandInServer.posted) {
            for (Map<String, String> post : StandInServer.posted) {
                if (target.equals(post.get("host") + post.get("path"))) {
                    try {
                        // A body that isn't JSON fails the test as an AssertionError.
                        bodies.add(new JSONObject(post.get("body")));
                    } catch (Exception e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
        return bodies;
    }

    /** The posted stats entries, one per session, in order. */
    private static List<JSONObject> sessions() {
        Map<Long, JSONObject> bySession = new java.util.LinkedHashMap<>();
        // putIfAbsent keeps the first entry for each session_timestamp, so a resent entry isn't
        // counted twice. LinkedHashMap keeps the posting order.
        for (JSONObject entry : posts(STATS)) bySession.putIfAbsent(entry.optLong("session_timestamp"), entry);
        return new ArrayList<>(bySession.values());
    }

    /** Waits up to 5 s for an upload thread. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // 100 rounds of 50 ms make the 5 s limit, and the final check reports a timeout as a
        // failed assertion.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Thread.sleep(50);
        assertTrue(done.getAsBoolean());
    }
}
