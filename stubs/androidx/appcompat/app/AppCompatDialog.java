// Stand-in for androidx AppCompatDialog, the supertype of the bottom-sheet dialog.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;

public class AppCompatDialog extends Dialog {
    public AppCompatDialog(Context context) {
        super(context);
    }
}
