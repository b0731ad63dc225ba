/*
 * This runs the app under Robolectric and prints what the home screen shows. StandInServer is
 * installed first, MainActivity is built and set up, and the main looper is idled so startup work
 * posted to it runs. The visible view tree under fContainer is then printed as an indented outline
 * of class names, resource ids and non-empty texts.
 */
package com.gk.stylishqr;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gk.stylishqr.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kitet.social.tool.R;
import standin.server.StandInServer;

/**
 * Starts the app under Robolectric, its host: the stand-in server comes up, Robolectric creates
 * MyApp from the manifest and launches MainActivity, and what the home screen shows is printed.
 * Run it with the README's start command; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        // This runs before the activity is built, so everything the launch reaches finds the
        // server already in place.
        StandInServer.install();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Work that startup posted to the main looper runs here, so the printed tree includes
        // content it filled in.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder screen = new StringBuilder();
        print(activity.findViewById(R.id.fContainer), "", screen);
        System.out.println(screen);
    }

    private static void print(View view, String indent, StringBuilder out) {
        // GONE and INVISIBLE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // A view with an id is labelled by its resource entry name; a view without one is printed
        // unlabelled.
        String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        out.append(indent).append(view.getClass().getSimpleName());
        if (!name.isEmpty()) out.append(" #").append(name);
        // Only TextViews with non-empty text get a quoted text; empty ones print like other views.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each level of depth adds two spaces of indent, and children are printed in drawing
            // order.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ", out);
        }
    }
}
