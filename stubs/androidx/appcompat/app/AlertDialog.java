// Stand-in for androidx AlertDialog.Builder (and Material's builder on top of it): fills AlertParams, then builds a
// real android.app.AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {
    public static class Builder {
        public final AlertController.AlertParams params;

        public Builder(Context context) {
            params = new AlertController.AlertParams(context);
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            params.positiveButtonText = text;
            params.positiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            params.negativeButtonText = text;
            params.negativeButtonListener = listener;
            return this;
        }

        /**
         * Builds the platform android.app.AlertDialog; androidx returns its own AlertDialog, an
         * AppCompatDialog subclass.
         */
        public android.app.AlertDialog create() {
            AlertController.AlertParams p = params;
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(p.context)
                    .setTitle(p.title)
                    .setMessage(p.message)
                    .setIcon(p.icon)
                    .setCancelable(p.cancelable);
            if (p.positiveButtonText != null) {
                builder.setPositiveButton(p.positiveButtonText, p.positiveButtonListener);
            }
            if (p.negativeButtonText != null) {
                builder.setNegativeButton(p.negativeButtonText, p.negativeButtonListener);
            }
            if (p.neutralButtonText != null) {
                builder.setNeutralButton(p.neutralButtonText, p.neutralButtonListener);
            }
            return builder.create();
        }

        public android.app.AlertDialog show() {
            android.app.AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
