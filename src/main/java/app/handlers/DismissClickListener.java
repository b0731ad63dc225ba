/*
 * Handles dialog buttons by type alone, with no target: types 0 through 9 only dismiss the dialog,
 * 10 passes the dialog and the button to b90.a, and any other value passes them to b90.b.
 */
package app.handlers;

import android.content.DialogInterface;

import yads.b90;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public final int type;

    public DismissClickListener(int type) {
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0: {
                dialog.dismiss();
                break;
            }
            // These types share one branch, and their result is the same as for 0 and 4.
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                dialog.dismiss();
                break;
            case 4: {
                dialog.dismiss();
                break;
            }
            case 10:
                b90.a(dialog, which);
                break;
            default:
                b90.b(dialog, which);
                break;
        }
    }
}
