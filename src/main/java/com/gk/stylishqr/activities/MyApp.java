/*
 * Tracks usage sessions and shows app-open ads for the whole process. It registers itself for
 * activity callbacks, which remember the latest started activity. It also observes the process
 * lifecycle, so onStart and onStop fire when the app as a whole enters and leaves the foreground.
 * onStart updates counters in the tracker's preferences and either shows a loaded ad or requests
 * one. onStop totals session time, records a day-count milestone and queues a stats entry in
 * pending_stats. Both onStart and onStop start a DeferredTask on the tracker in a new thread.
 */
package com.gk.stylishqr.activities;

import ads.AdEventDispatcher;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DeferredTask;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.u0_2;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.yandex.mobile.ads.appopenad.AppOpenAd;
import com.yandex.mobile.ads.common.MobileAds;

import app.handlers.AppOpenAdManager;
import app.handlers.CallbackDispatcher;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

import app.wrap.PendingStatsHolder;

import tasks.MilestoneContinuation;

public class MyApp extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Created in onCreate. Its shown flag is set just before an ad is shown, and while it is set,
     * onActivityStarted and onStart skip the ad work.
     */
    public AppOpenAdManager appOpenAdManager;
    /**
     * The activity onStart passes to the ad as its host.
     */
    public Activity currentActivity;
    public PendingStatsHolder usageTracker;

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // While an ad is showing, newly started activities are not recorded, so currentActivity
        // keeps the host from before the ad.
        if (this.appOpenAdManager.shown) {
            return;
        }
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.usageTracker = new PendingStatsHolder(this);
        registerActivityLifecycleCallbacks(this);
        // The process lifecycle reports a start when the first activity starts and a stop only
        // after the last one stops. onStart and onStop therefore mark app sessions, not single
        // screens.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.appOpenAdManager = new AppOpenAdManager(this);
        // The ads SDK is initialized with a CallbackDispatcher bound to this app as its completion
        // callback.
        MobileAds.initialize(this, new CallbackDispatcher(1, this));
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        PendingStatsHolder pendingStatsHolder = this.usageTracker;
        new Thread(new DeferredTask(29, pendingStatsHolder)).start();
        long now = System.currentTimeMillis();
        SharedPreferences sharedPreferences = pendingStatsHolder.prefs;
        // 0 means unset, so first_use_time is written only on the first foreground.
        if (sharedPreferences.getLong("first_use_time", 0L) == 0) {
            sharedPreferences.edit().putLong("first_use_time", now).apply();
        }
        String today = LocalDate.now().toString();
        String lastActiveDay = sharedPreferences.getString("last_active_day", null);
        // Counts distinct days in the device's default zone. For example, three foregrounds on
        // each of two days give active_days 2, because last_active_day already matches after the
        // first foreground of each day.
        if (lastActiveDay == null || !lastActiveDay.equals(today)) {
            int activeDays = sharedPreferences.getInt("active_days", 0);
            sharedPreferences.edit().putInt("active_days", activeDays + 1).putString("last_active_day", today).apply();
        }
        // Every foreground adds one to total_sessions and stamps a start time for onStop.
        sharedPreferences.edit().putInt("total_sessions", sharedPreferences.getInt("total_sessions", 0) + 1).putLong("current_session_start", now).apply();
        AppOpenAdManager appOpenAdManager = this.appOpenAdManager;
        Activity activity = this.currentActivity;
        // Returns before any ad work while an ad is already showing.
        if (appOpenAdManager.shown) {
            return;
        }
        AppOpenAd appOpenAd = appOpenAdManager.appOpenAd;
        // shown is set before show() so a repeat onStart cannot show the ad twice. With no loaded
        // ad, a load is started and nothing is shown this time.
        if (appOpenAd != null) {
            appOpenAd.setAdEventListener(new AdEventDispatcher(appOpenAdManager, 7, activity));
            appOpenAdManager.shown = true;
            appOpenAdManager.appOpenAd.show(activity);
        } else {
            appOpenAdManager.loadAd();
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        PendingStatsHolder pendingStatsHolder = this.usageTracker;
        long sessionStart = pendingStatsHolder.prefs.getLong("current_session_start", 0L);
        // A missing start reads as 0 and is skipped. Example: a start of 1,000,000 ms and a stop
        // at 1,090,000 store this_session_time 90,000 and add 90,000 to total_session_time.
        if (sessionStart > 0) {
            long sessionLength = System.currentTimeMillis() - sessionStart;
            pendingStatsHolder.prefs.edit().putLong("total_session_time", pendingStatsHolder.prefs.getLong("total_session_time", 0L) + sessionLength).putLong("this_session_time", sessionLength).apply();
        }
        SharedPreferences sharedPreferences = pendingStatsHolder.prefs;
        int activeDays = sharedPreferences.getInt("active_days", 0);
        // Truncates milliseconds to whole seconds, so 90,000 becomes 90 and 1,999 becomes 1.
        int durationSeconds = (int) (sharedPreferences.getLong("this_session_time", 0L) / 1000);
        // Thresholds are checked from the top down: 57 days gives mil_50 and 9 days gives mil_1.
        String milestone = activeDays >= 1000 ? "mil_1000" : activeDays >= 500 ? "mil_500" : activeDays >= 100 ? "mil_100" : activeDays >= 50 ? "mil_50" : activeDays >= 10 ? "mil_10" : "mil_1";
        // Only a change from the stored value, which defaults to mil_1, is reported. A user at
        // mil_1 therefore never triggers the analytics or topic steps.
        if (!milestone.equals(sharedPreferences.getString("milestone", "mil_1"))) {
            sharedPreferences.edit().putString("milestone", milestone).apply();
            i1_2 analytics = FirebaseAnalytics.getInstance(pendingStatsHolder.context).a;
            analytics.c(new u0_2(analytics, null, "user_milestone", milestone, false));
            FirebaseMessaging messaging;
            synchronized (FirebaseMessaging.class) {
                messaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
            }
            // Once the messaging topic subscriber task succeeds, MilestoneContinuation runs with
            // the new milestone.
            messaging.topicsSubscriberTask.onSuccessTask(new MilestoneContinuation(milestone));
        }
        // The session keys are cleared only after durationSeconds has been read from them, so the
        // next onStart begins with no stale start time.
        sharedPreferences.edit().remove("current_session_start").remove("this_session_time").apply();
        JSONObject stats = new JSONObject();
        try {
            // activity_date is formatted in UTC, while active_days uses the local zone, so near
            // midnight the two can name different days.
            stats.put("uuid", sharedPreferences.getString("uuid", PendingStatsHolder.getOrCreateUuid(sharedPreferences)));
            stats.put("app_id", "kitet.social.tool");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            stats.put("activity_date", dateFormat.format(new Date()));
            stats.put("duration_seconds", durationSeconds);
            stats.put("milestone", milestone);
            stats.put("session_timestamp", System.currentTimeMillis());
        } catch (Exception ignored) {
        }
        // pending_stats holds a JSON array as a string and reads as an empty array when absent.
        String pending = sharedPreferences.getString("pending_stats", "[]");
        try {
            JSONArray pendingArray = new JSONArray(pending);
            // If building stats failed before session_timestamp was set, this throws, and the
            // catch below logs it without saving.
            long sessionTimestamp = stats.getLong("session_timestamp");
            boolean found = false;
            int index = 0;
            while (true) {
                if (index >= pendingArray.length()) {
                    break;
                }
                JSONObject entry = pendingArray.getJSONObject(index);
                // A linear search for an entry with the same session_timestamp. The match replaces
                // that slot, so one session keeps a single entry.
                if (entry.has("session_timestamp") && entry.getLong("session_timestamp") == sessionTimestamp) {
                    found = true;
                    break;
                }
                index++;
            }
            // Replace an entry from the same session, otherwise append.
            if (found) {
                pendingArray.put(index, stats);
            } else {
                pendingArray.put(stats);
            }
            sharedPreferences.edit().putString("pending_stats", pendingArray.toString()).apply();
        } catch (Exception e) {
            Log.e("PushUsage", "Error saving cache: " + e.getMessage());
        }
        // Started again after the entry is saved, so DeferredTask runs on a background thread with
        // the new pending_stats value already in place.
        new Thread(new DeferredTask(29, pendingStatsHolder)).start();
    }
}
