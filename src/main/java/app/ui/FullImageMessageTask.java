/*
 * Runs one of two message actions for the full-image view, chosen by the code given at
 * construction. Action 0 shows an alert with the oops title, the message and an OK button. Any
 * other code reveals the progress overlay and shows the message as its text.
 */
package app.ui;

import android.view.View;

import com.gk.stylishqr.fragments.FullImageViewF;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.handlers.DismissClickListener;
import kitet.social.tool.R;

public final class FullImageMessageTask implements Runnable {

    public final int action;
    public final FullImageViewF fragment;
    public final String message;

    public FullImageMessageTask(FullImageViewF fragment, String message, int action) {
        this.action = action;
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.action){
            case 0:
                FullImageViewF fragment = this.fragment;
                // The builder's params are filled in directly, and show() builds and displays the
                // dialog in one step. The OK button gets a DismissClickListener with code 5.
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(fragment.getHostContext());
                alertDialogBuilder.params.title = fragment.getString(R.string.oops);
                alertDialogBuilder.params.message = message;
                alertDialogBuilder.setPositiveButton(fragment.getString(android.R.string.ok), new DismissClickListener(5));
                alertDialogBuilder.show();
                return;
            default:
                this.fragment.binding.progress.container.setVisibility(View.VISIBLE);
                this.fragment.binding.progress.messageText.setText(message);
                return;
        }
    }
}
