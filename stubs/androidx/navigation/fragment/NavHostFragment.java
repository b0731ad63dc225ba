// Stand-in for androidx NavHostFragment: its view is the container of the destination fragments (child fragments),
// it shows the graph's start destination and pops its back stack on back presses.
package androidx.navigation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import kotlin.Lazy;
import kotlin.LazyKt;

public class NavHostFragment extends Fragment {
    /**
     * The graph is always the xml resource named nav_graph, while androidx takes it from the
     * navGraph attribute or setGraph.
     */
    private final Lazy<NavController> navHostController = LazyKt.lazy(() ->
            new NavController(this, getResources().getIdentifier("nav_graph", "xml", requireContext().getPackageName())));
    private static final String STATE_KEY = "android-support-nav:fragment:navControllerState";
    private int containerId;

    public NavController getNavController() {
        return navHostController.getValue();
    }

    /** The id of the view the destinations are shown in: this fragment's id, or a generated one. */
    public int containerId() {
        if (containerId == 0) containerId = getId() != 0 ? getId() : View.generateViewId();
        return containerId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NavController controller = navHostController.getValue();
        requireActivity().getOnBackPressedDispatcher().addCallback(this, controller.backCallback);
        if (savedInstanceState == null) controller.start();
        else controller.restoreState(savedInstanceState.getBundle(STATE_KEY));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(STATE_KEY, navHostController.getValue().saveState());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(containerId());
        frame.setTag(navHostController.getValue());
        return frame;
    }
}
