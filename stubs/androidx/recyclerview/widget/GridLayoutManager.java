// Stand-in for androidx GridLayoutManager: the RecyclerView puts spanCount items in each row.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(VERTICAL);
        // No check here, while androidx rejects a span count below 1.
        this.spanCount = spanCount;
    }
}
