// Stand-in for androidx.core ContextCompat.getColor.
package colors;

import android.content.Context;

public final class ColorLookup {
    private ColorLookup() {
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
