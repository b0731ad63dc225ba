/*
 * Starts MainActivity under Robolectric with StandInServer installed and lets the main looper
 * drain. It then gives tests the current navigation destination, its views and simple actions:
 * click, navigate and back. Each action runs the looper afterwards, so posted work finishes before
 * assertions look.
 */
package com.gk.stylishqr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.gk.stylishqr.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import kitet.social.tool.R;
import standin.server.StandInServer;

/** Test support: the app started as the manifest joins it, and the screen it shows. */
public final class AppRun {
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;

    private AppRun(Intent intent) {
        // This is installed before setup(), because setup() already runs the activity through
        // create, start and resume, and startup work may send requests.
        StandInServer.install();
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        // setup() can leave tasks queued on the paused main looper; idle() runs them before the
        // test looks.
        idle();
    }

    /** Starts MyApp and MainActivity from the launcher. */
    public static AppRun start() {
        return new AppRun(null);
    }

    /** Starts MainActivity with the given intent (e.g. a notification's). */
    public static AppRun start(Intent intent) {
        return new AppRun(intent);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public NavController nav() {
        return ((NavHostFragment) activity.getFragmentManager().findFragmentById(R.id.fContainer)).getNavController();
    }

    /** The destination fragment shown now. */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T screen() {
        NavHostFragment host = (NavHostFragment) activity.getFragmentManager().findFragmentById(R.id.fContainer);
        // The unchecked cast is not checked here. A wrong T fails with ClassCastException where
        // the caller assigns the result.
        return (T) host.getChildFragmentManager().findFragmentById(host.containerId());
    }

    public <T extends View> T view(int id) {
        // Returns null when the id isn't in the current screen's view tree.
        return screen().getView().findViewById(id);
    }

    /** Clicks a view of the current screen and lets the main looper run. */
    public void click(int id) {
        view(id).performClick();
        idle();
    }

    public void navigate(int actionId, android.os.Bundle args) {
        nav().navigate(actionId, args);
        idle();
    }

    public void back() {
        // Going through the dispatcher runs the registered back callbacks, such as a fragment's
        // own handler, before the default back handling.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
