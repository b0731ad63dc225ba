// Stand-in for AlertController.AlertParams: the dialog's slots, under plain names and the short names some callers use.
package alert;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

public class AlertParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public boolean cancelable = true;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence secondText;
    public DialogInterface.OnClickListener secondListener;
    public CharSequence cancelText;
    public DialogInterface.OnClickListener cancelListener;
    /** context */
    public final Context a;
    /** icon */
    public Drawable c;
    /** title */
    public CharSequence d;
    /** message */
    public CharSequence f;
    /** negative button text and listener */
    public CharSequence i;
    public DialogInterface.OnClickListener j;
    /** positive button text and listener */
    public CharSequence k;
    public DialogInterface.OnClickListener l;

    public AlertParams(Context context) {
        this.context = this.a = context;
    }
}
