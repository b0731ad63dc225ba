/*
 * Closes a dialog whenever it is cancelled; both event date pickers use it as their cancel
 * listener.
 */
package app.ui;

import android.content.DialogInterface;

public final class CancelDismissListener implements DialogInterface.OnCancelListener {

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }
}
