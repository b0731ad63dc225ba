// Stand-in for androidx LinearLayoutManager: sets the RecyclerView's orientation.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context) {
        this(VERTICAL);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Ignores reverseLayout, which androidx honors.
        this(orientation);
    }

    /** Not in RecyclerView's API: the public constructors and GridLayoutManager start here. */
    LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
