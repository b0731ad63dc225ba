// Stand-in for Material's bottom-sheet edge-to-edge insets callback (library-internal).
package sheets;

import android.content.Context;
import android.view.Window;

import insets.InsetsCompat;

public class InsetsCallback {
    public InsetsCallback(Context context, InsetsCompat insets) {
    }

    public void attach(Window window) {
    }
}
