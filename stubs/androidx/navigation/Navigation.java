// Stand-in for androidx Navigation.findNavController: the controller of the NavHostFragment whose view holds the
// given view (the host's view carries its controller as its tag).
package androidx.navigation;

import android.view.View;

public final class Navigation {
    private Navigation() {
    }

    public static NavController findNavController(View view) {
        for (Object current = view; current instanceof View; current = ((View) current).getParent()) {
            // Reads the plain tag, while androidx keeps the controller under a keyed tag.
            if (((View) current).getTag() instanceof NavController) return (NavController) ((View) current).getTag();
        }
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }
}
