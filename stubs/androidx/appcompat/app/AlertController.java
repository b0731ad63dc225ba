// Stand-in for androidx AlertController: its AlertParams are the dialog's slots that the builder fills.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

public class AlertController {
    /**
     * Holds only these slots without the m prefixes, whereas androidx's AlertParams also has list
     * items and custom views.
     */
    public static class AlertParams {
        public final Context context;
        public Drawable icon;
        public CharSequence title;
        public CharSequence message;
        public boolean cancelable = true;
        public CharSequence positiveButtonText;
        public DialogInterface.OnClickListener positiveButtonListener;
        public CharSequence negativeButtonText;
        public DialogInterface.OnClickListener negativeButtonListener;
        public CharSequence neutralButtonText;
        public DialogInterface.OnClickListener neutralButtonListener;

        public AlertParams(Context context) {
            this.context = context;
        }
    }
}
