/*
 * Handles dialog buttons, and type picks the action. Type 0 dismisses the dialog and, on API 33
 * and later, asks MainActivity's launcher for notification permission. Type 1 finishes the
 * scanner's activity, and any other type forwards to b90.a with a DialogAction target.
 */
package app.handlers;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Build;

import actions.DialogAction;

import scanner.ScannerController;

import yads.b90;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public final Object target;

    public DialogClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                final var activity = (com.gk.stylishqr.activities.MainActivity) target;
                dialog.dismiss();
                // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so on
                // older versions the click only dismisses the dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                }
                break;
            case 1:
                ((ScannerController) target).activity.finish();
                break;
            default:
                b90.a((DialogAction) target, dialog, which);
                break;
        }
    }
}
