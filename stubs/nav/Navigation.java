// Stand-in for androidx Navigation.findNavController: the controller of the NavHostFragment whose view holds the
// given view (the host's view carries its controller as its tag).
package nav;

import android.view.View;

import navigation.NavController;

public final class Navigation {
    private Navigation() {
    }

    public static NavController findNavController(View view) {
        for (Object current = view; current instanceof View; current = ((View) current).getParent()) {
            if (((View) current).getTag() instanceof NavController) return (NavController) ((View) current).getTag();
        }
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }

    public static NavController i(View view) {
        return findNavController(view);
    }

    public static NavController find(View view) {
        return findNavController(view);
    }

    public static NavController findController(View view) {
        return findNavController(view);
    }
}
