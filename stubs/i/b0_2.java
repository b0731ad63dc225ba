// Stand-in for AppCompatDialog, the supertype of the bottom-sheet dialog.
package i;

import android.app.Dialog;
import android.content.Context;

public class b0_2 extends Dialog {
    public b0_2(Context context) {
        super(context);
    }
}
