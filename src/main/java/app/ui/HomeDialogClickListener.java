/*
 * Handles the buttons of HomeF dialogs, choosing the action by the mode fixed at construction:
 * send feedback by e-mail, close the dialog and show an interstitial, or share a link. The which
 * argument is ignored, so each listener instance serves exactly one action. Failures to start
 * another app end in a short toast rather than an exception.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.gk.stylishqr.fragments.HomeF;

import kitet.social.tool.R;

/**
 * Dialog buttons on the home screen: mode 0 e-mails the developer, mode 1 dismisses and shows an
 * interstitial, and any other mode shares the store link.
 */
public final class HomeDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public final HomeF fragment;

    public HomeDialogClickListener(HomeF fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        HomeF homeF = this.fragment;
        switch (mode) {
            case 0:
                try {
                    // The recipient address comes from a string resource, so it can be changed
                    // there without touching this code.
                    String[] recipients = {homeF.getString(R.string.dev_email)};
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    // A bare mailto: URI with ACTION_SENDTO limits the handlers to e-mail apps.
                    // EXTRA_EMAIL must be a String array.
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra("android.intent.extra.EMAIL", recipients);
                    // The subject is the app name from resources followed by a fixed suffix.
                    intent.putExtra("android.intent.extra.SUBJECT", homeF.getString(R.string.app_name) + " (v1.1)");
                    // startActivity throws ActivityNotFoundException when nothing handles the
                    // intent; that exception, like any other here, is caught below.
                    homeF.startActivity(intent);
                    return;
                } catch (Exception e) {
                    // No app can send e-mail: the user is told so.
                    Toast.makeText(homeF.requireActivity(), homeF.getString(R.string.no_email_app), Toast.LENGTH_SHORT).show();
                    return;
                }
            case 1:
                dialogInterface.dismiss();
                // The dialog is dismissed before the interstitial so it is not left behind it.
                homeF.showInterstitial();
                return;
            default:
                Intent intent2 = new Intent(Intent.ACTION_SEND);
                // The type is text/html even though the extra is a plain link, and share targets
                // are matched on this type.
                intent2.setType("text/html");
                intent2.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=appmaker.social.tool");
                Intent chooser = Intent.createChooser(intent2, "");
                try {
                    // When nothing resolves the chooser, the plain send intent is tried on the
                    // host activity. Any exception from either path ends in the error toast.
                    if (chooser.resolveActivity(homeF.requireActivity().getPackageManager()) != null) {
                        homeF.requireActivity().startActivity(chooser);
                        return;
                    } else {
                        // This bare send intent also throws when nothing can handle it, which ends
                        // in the same error toast.
                        homeF.hostActivity.startActivity(intent2);
                        return;
                    }
                } catch (Exception e) {
                    Toast.makeText(homeF.requireActivity(), homeF.getString(R.string.error_on_share), Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
