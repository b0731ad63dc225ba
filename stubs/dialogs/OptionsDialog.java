// Stand-in for Material BottomSheetDialog: a platform Dialog whose content sits at the bottom of the window.
package dialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import i.b0_2;
import sheets.InsetsCallback;

public class OptionsDialog extends b0_2 {
    public final Context context;
    public final BottomSheetBehavior behavior = new BottomSheetBehavior();
    public InsetsCallback insetsCallback;
    public boolean expandOnShow;
    public boolean dismissWithAnimation;

    public OptionsDialog(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }
}
