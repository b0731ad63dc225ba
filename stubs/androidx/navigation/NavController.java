// Stand-in for androidx NavController with its fragment navigator: reads the graph (res/xml/nav_graph.xml:
// <navigation startDestination> of <fragment id name> with <action id destination>), shows each destination
// fragment with its arguments in the host's container and keeps the back stack (the platform fragment back stack
// holds the fragments). state is the controller itself (NavigatorState: backStack, lastEntry, popBackStack).
package androidx.navigation;

import android.content.res.XmlResourceParser;
import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import androidx.activity.OnBackPressedCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NavController {
    public static final class Destination {
        public final int id;
        public final String name;
        final Map<Integer, Integer> actions = new HashMap<>();

        Destination(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static final class Entry {
        public final Destination destination;
        public final Bundle arguments;

        Entry(Destination destination, Bundle arguments) {
            this.destination = destination;
            this.arguments = arguments;
        }
    }

    public final NavController state = this;
    public final List<Entry> backStack = new ArrayList<>();
    private final Map<Integer, Destination> destinations = new HashMap<>();
    private final NavHostFragment host;
    private int startDestination;
    /** Pops the back stack on a back press while there is more than the start destination. */
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            popBackStack();
        }
    };

    public NavController(NavHostFragment host, int graphResId) {
        this.host = host;
        try (XmlResourceParser parser = host.getResources().getXml(graphResId)) {
            Destination current = null;
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlResourceParser.START_TAG) continue;
                switch (parser.getName()) {
                    case "navigation":
                        // Every navigation tag sets the start, so a nested graph's start replaces
                        // the root's; androidx keeps nested graphs, each with its own start.
                        startDestination = parser.getAttributeResourceValue(null, "startDestination", 0);
                        break;
                    case "fragment":
                        current = new Destination(parser.getAttributeResourceValue(null, "id", 0), parser.getAttributeValue(null, "name"));
                        destinations.put(current.id, current);
                        break;
                    case "action":
                        // Only id and destination are read here, while androidx also applies an
                        // action's popUpTo, launchSingleTop and animation attributes.
                        current.actions.put(parser.getAttributeResourceValue(null, "id", 0), parser.getAttributeResourceValue(null, "destination", 0));
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the navigation graph", e);
        }
    }

    /** Shows the start destination. */
    public void start() {
        navigate(startDestination, host.getArguments());
    }

    /** The back stack as destination ids and arguments, for the host's saved state. */
    public Bundle saveState() {
        int[] ids = new int[backStack.size()];
        ArrayList<Bundle> args = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            ids[i] = backStack.get(i).destination.id;
            args.add(backStack.get(i).arguments);
        }
        Bundle state = new Bundle();
        state.putIntArray("ids", ids);
        state.putParcelableArrayList("args", args);
        return state;
    }

    /** Takes the back stack back after a recreation; the fragment manager has restored the fragments. */
    public void restoreState(Bundle state) {
        int[] ids = state.getIntArray("ids");
        ArrayList<Bundle> args = state.getParcelableArrayList("args");
        for (int i = 0; i < ids.length; i++) backStack.add(new Entry(destinations.get(ids[i]), args.get(i)));
        dispatchChanged();
    }

    public Entry lastEntry() {
        return backStack.isEmpty() ? null : backStack.get(backStack.size() - 1);
    }

    /** Navigates by an action of the current destination or straight to a destination id. */
    public void navigate(int resId, Bundle args) {
        Entry last = lastEntry();
        Integer target = last != null ? last.destination.actions.get(resId) : null;
        Destination destination = destinations.get(target != null ? target : resId);
        if (destination == null) {
            throw new IllegalArgumentException("Navigation action/destination " + host.getResources().getResourceName(resId)
                    + " cannot be found from the current destination " + (last == null ? null : last.destination.name));
        }
        androidx.fragment.app.Fragment fragment;
        try {
            fragment = (androidx.fragment.app.Fragment) Class.forName(destination.name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + destination.name, e);
        }
        // Arguments go in as given, while androidx first adds the argument defaults declared in
        // the graph.
        fragment.setArguments(args);
        android.app.FragmentTransaction transaction = host.getChildFragmentManager().beginTransaction()
                .replace(host.containerId(), fragment);
        if (last != null) transaction.addToBackStack(null);
        transaction.commit();
        backStack.add(new Entry(destination, args));
        executePending();
        dispatchChanged();
    }

    public void navigate(int resId) {
        navigate(resId, null);
    }

    public void navigate(NavDirections directions) {
        navigate(directions.getActionId(), directions.getArguments());
    }

    /** Pops the current destination; false when only the start destination is left. */
    public boolean popBackStack() {
        if (backStack.size() < 2) return false;
        popBackStack(lastEntry().destination.id, true, false);
        dispatchChanged();
        return true;
    }

    public boolean navigateUp() {
        return popBackStack();
    }

    /** Pops the entries above the last one with this destination, and that one too when inclusive. */
    public boolean popBackStack(int destinationId, boolean inclusive, boolean saveState) {
        // saveState is ignored here, while androidx keeps the popped entries' state for a later
        // navigate that restores it.
        int index = backStack.size() - 1;
        while (index >= 0 && backStack.get(index).destination.id != destinationId) index--;
        if (index < 0) return false;
        int keep = inclusive ? index : index + 1;
        android.app.FragmentManager manager = host.getChildFragmentManager();
        while (backStack.size() > Math.max(keep, 1)) {
            backStack.remove(backStack.size() - 1);
            manager.popBackStack();
        }
        if (keep == 0 && !backStack.isEmpty()) {
            backStack.clear();
            android.app.Fragment shown = manager.findFragmentById(host.containerId());
            if (shown != null) manager.beginTransaction().remove(shown).commit();
        }
        executePending();
        return true;
    }

    /** Brings the back-press handling up to date with the back stack. */
    public void dispatchChanged() {
        backCallback.setEnabled(backStack.size() > 1);
    }

    private void executePending() {
        try {
            host.getChildFragmentManager().executePendingTransactions();
        } catch (IllegalStateException e) {
            // Called from a fragment transaction in progress: the fragment manager runs it right after.
        }
    }
}
