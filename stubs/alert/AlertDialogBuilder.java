// Stand-in for Material's MaterialAlertDialogBuilder: the platform-backed DialogHolder.
package alert;

import android.content.Context;

import builders.DialogHolder;

public class AlertDialogBuilder extends DialogHolder {
    public AlertDialogBuilder(Context context) {
        super(context);
    }
}
