// Stand-in for AlertDialog.Builder (and Material's builder on top of it): fills AlertParams, then builds a real android.app.AlertDialog.
package builders;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import alert.AlertParams;

public class DialogHolder {
    public final AlertParams params;
    /** params */
    public final AlertParams d;

    public DialogHolder(Context context) {
        params = d = new AlertParams(context);
    }

    public DialogHolder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.positiveButtonText = text;
        params.positiveButtonListener = listener;
        return this;
    }

    public final DialogHolder q(CharSequence text, DialogInterface.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    public DialogHolder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.negativeButtonText = text;
        params.negativeButtonListener = listener;
        return this;
    }

    /** The params carry each slot under its plain name or its short one; whichever is set is used. */
    public AlertDialog create() {
        AlertParams p = params;
        AlertDialog.Builder builder = new AlertDialog.Builder(p.context)
                .setTitle(p.title != null ? p.title : p.d)
                .setMessage(p.message != null ? p.message : p.f)
                .setIcon(p.c)
                .setCancelable(p.cancelable);
        if (p.positiveButtonText != null) {
            builder.setPositiveButton(p.positiveButtonText, p.positiveButtonListener);
        } else if (p.k != null) {
            builder.setPositiveButton(p.k, p.l);
        }
        if (p.negativeButtonText != null) {
            builder.setNegativeButton(p.negativeButtonText, p.negativeButtonListener);
        } else if (p.cancelText != null) {
            builder.setNegativeButton(p.cancelText, p.cancelListener);
        } else if (p.i != null) {
            builder.setNegativeButton(p.i, p.j);
        }
        if (p.secondText != null) {
            builder.setNeutralButton(p.secondText, p.secondListener);
        }
        return builder.create();
    }

    public AlertDialog show() {
        AlertDialog dialog = create();
        dialog.show();
        return dialog;
    }

    public final AlertDialog p() {
        return show();
    }
}
