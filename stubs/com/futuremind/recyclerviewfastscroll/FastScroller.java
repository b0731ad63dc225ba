// Stand-in for the recyclerviewfastscroll FastScroller (library-internal, nothing in the app creates it).
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.widget.LinearLayout;

public class FastScroller extends LinearLayout {
    public FastScroller(Context context) {
        super(context);
    }

    /**
     * Empty here; the library shows or hides the scroller from the list's scrollability.
     */
    public final void invalidateVisibility() {
    }
}
