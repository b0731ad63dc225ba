/*
 * Routes a click to one of eight handlers chosen by type. It casts the stored target and argument
 * to the types that handler expects and passes them on together with the clicked view. Type 0
 * serves the cancel button of the saved-status delete sheet. Types 1 to 6 and the default hand off
 * to methods of library classes.
 */
package app.ui;

import android.view.View;
import android.widget.CheckBox;

import com.gk.stylishqr.fragments.SavedStatusFragment;
import com.my.target.common.menu.MenuAction;
import com.my.target.m8;
import com.my.target.p8_2;
import com.my.target.pb_2;
import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.divs.DivActionBinder;
import com.yandex.div.json.expressions.Expression;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import yads.e90;
import yads.h90;
import yads.nb;
import yads.t52;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Both objects are untyped so that one class can carry the pairs for all eight cases. A type
     * that does not match the objects given fails with ClassCastException on click.
     */
    public final Object target;
    public final Object argument;

    public MultiActionClickListener(Object target, int type, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SavedStatusFragment savedStatusFragment = (SavedStatusFragment) this.target;
                BottomSheetDialog confirmDialog = (BottomSheetDialog) this.argument;
                // dismiss is called only while the sheet is still showing. The interstitial is
                // requested either way.
                if (confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
                savedStatusFragment.showInterstitial();
                return;
            case 1:
                ((com.my.target.g_2) this.target).a((MenuAction) this.argument, view);
                return;
            case 2:
                ((p8_2) this.target).a((m8) this.argument, view);
                return;
            case 3:
                ((pb_2) this.target).a((m8) this.argument, view);
                return;
            case 4:
                DivActionBinder.a((Expression) this.target, (BindingContext) this.argument, view);
                return;
            case 5:
                yads.n0_2.a((yads.n0_2) this.target, (h90) this.argument, view);
                return;
            case 6:
                nb.a((nb) this.target, (e90) this.argument, view);
                return;
            default:
                t52.a((t52) this.target, (CheckBox) this.argument, view);
                return;
        }
    }
}
