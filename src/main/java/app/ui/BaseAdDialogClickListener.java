/*
 * Acts on a button click in a BaseAdFragment dialog, choosing the action by the kind fixed at
 * construction; the which argument is ignored.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Kinds 0 and 1 both dismiss and call onWhatsAppChosen, differing only in useWhatsAppBusiness.
 * Kind 2 opens Wi-Fi settings. Any other kind enqueues an internet check.
 */
public final class BaseAdDialogClickListener implements DialogInterface.OnClickListener {
    public final BaseAdFragment fragment;
    public final int kind;

    public BaseAdDialogClickListener(BaseAdFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            // The static flag is set before onWhatsAppChosen is called, so the flag already holds
            // this choice when that call runs.
            case 0:
                BaseAdFragment fragment = this.fragment;
                dialog.dismiss();
                // useWhatsAppBusiness is static, so the value is shared by every BaseAdFragment.
                BaseAdFragment.useWhatsAppBusiness = false;
                fragment.onWhatsAppChosen();
                return;
            case 1:
                BaseAdFragment fragment2 = this.fragment;
                dialog.dismiss();
                BaseAdFragment.useWhatsAppBusiness = true;
                fragment2.onWhatsAppChosen();
                return;
            case 2:
                // The launcher is read from the fragment at click time, so a launcher assigned
                // after this listener was built is still used.
                ActivityResultLauncher launcher  = this.fragment.wifiSettingsLauncher;
                // Without a launcher, the click does nothing.
                if (launcher != null) {
                    launcher.launch(new Intent("android.settings.WIFI_SETTINGS"));
                    return;
                }
                return;
            default:
                // Any kind other than 0, 1 or 2, such as 3, leaves the dialog open and only
                // enqueues the check.
                this.fragment.enqueueInternetCheck();
                return;
        }
    }
}
