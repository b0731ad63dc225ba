/*
 * A platform DialogFragment that shows a caller-supplied Dialog, or else an AlertDialog it builds
 * itself, and forwards cancel events to an optional listener. Callers set dialog and
 * cancelListener as plain fields before the fragment is shown. onCreateDialog reads dialog on
 * every call, and onCancel reads cancelListener at the moment of cancellation.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

@SuppressWarnings("deprecation")
public class ErrorDialogFragment extends DialogFragment {

    public ErrorDialogFragment() {}

    /**
     * The argument is discarded; this behaves like the no-argument constructor.
     */
    public ErrorDialogFragment(int ignored) {}

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Cancel events are forwarded only when a listener has been set.
        if (cancelListener != null) cancelListener.onCancel(dialog);
    }

    public DialogInterface.OnCancelListener cancelListener;
    public Dialog dialog;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // A dialog assigned to the field takes precedence. Otherwise one AlertDialog is created
        // lazily and reused on later calls.
        Dialog dialog = this.dialog;
        if (dialog == null) {
            this.setShowsDialog(false);
            if (alertDialog == null) {
                Activity activity = getActivity();
                // The fragment must be attached, since getActivity() returns null before
                // attachment.
                Preconditions.checkNotNull(activity);
                // The builder is given only the activity, so this dialog starts with no title,
                // message or buttons.
                alertDialog = new AlertDialog.Builder(activity).create();
            }
            dialog = alertDialog;
        }
        return dialog;
    }

    public AlertDialog alertDialog;
}
