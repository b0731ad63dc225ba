/*
 * Handles button clicks on several screens, and type decides how target, view and data are cast
 * and used. Type 0 dismisses a sheet and opens a link, and 1 forwards to s1_2.T. Types 2 and 3
 * check phone or Wi-Fi input in a GenerateQR dialog before showing a QR. Any other type starts a
 * background TaskDispatcher for selected saved images and posts a fragment result.
 */
package app.handlers;

import app.dispatch.TaskDispatcher;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.applovin.impl.s1_2;
import com.applovin.impl.sdk.j;
import com.gk.stylishqr.fragments.GenerateQR;
import com.gk.stylishqr.fragments.SavedStatusFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

import java.util.ArrayList;

import kitet.social.tool.R;

import util.InputUtils;

public final class ClickDispatcher implements View.OnClickListener {

    public final int type;

    public final Object target;
    /**
     * Typed as KeyEvent.Callback because View, Activity and Dialog all implement it; each case
     * casts it to the class it needs.
     */
    public final KeyEvent.Callback view;
    /**
     * Holds the case's extra value: a link, a j, a CountryCodePicker, a password field or a list
     * of selected images.
     */
    public final Object data;

    /**
     * The parameter order differs from the field order, with type passed last.
     */
    public ClickDispatcher(Object target, KeyEvent.Callback view, Object data, int type) {
        this.type = type;
        this.target = target;
        this.view = view;
        this.data = data;
    }

    @Override
    public void onClick(View clickedView) {
        switch (type) {
            case 0:
                final var activity = (com.gk.stylishqr.activities.MainActivity) target;
                final var dialog = (BottomSheetDialog) view;
                final var shareLink = (String) data;

                // The sheet is dismissed before the link is tried, so it closes even when no app
                // can open the link.
                dialog.dismiss();

                try {
                    // Any exception, such as no activity for the URI, is printed and the click
                    // otherwise ends quietly.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shareLink)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                s1_2.T((s1_2) target,
                        (Activity) view, (j) data, clickedView);
                break;
            case 2:
                final var qr = (GenerateQR) target;
                final var phoneNumberEdtx = (TextInputEditText) view;
                final var ccp = (CountryCodePicker) data;

                // qr.dialog is dereferenced here, so it must already be set when the click
                // arrives.
                qr.hideKeyboard(qr.dialog.getCurrentFocus());
                if (phoneNumberEdtx.getText() != null) {
                    // A null text and an empty field lead to the same please_fill_all snackbar.
                    if (!InputUtils.isEmpty(phoneNumberEdtx)) {
                        // The QR is built only for a valid number. It uses the full number with
                        // the plus prefix. Otherwise the dialog stays open with the typed number.
                        if (ccp.isValidFullNumber()) {
                            if (qr.dialog != null && qr.dialog.isShowing()) {
                                qr.dialog.dismiss();
                            }
                            qr.navigateToShowQR(ccp.getFullNumberWithPlus());
                        } else {
                            Snackbar.make(((CoordinatorLayout) qr.binding.root),
                                    qr.getString(R.string.please_fill_all)).show();
                        }
                    } else {
                        Snackbar.make(((CoordinatorLayout) qr.binding.root),
                                qr.getString(R.string.please_fill_all)).show();
                    }
                } else {
                    Snackbar.make(((CoordinatorLayout) qr.binding.root),
                            qr.getString(R.string.please_fill_all)).show();
                }
                break;
            case 3:
                final var generateQR = (GenerateQR) target;
                final var ssidEdtx = (TextInputEditText) view;
                final var passwordEdtx = (TextInputEditText) data;

                generateQR.hideKeyboard(generateQR.dialog.getCurrentFocus());
                // Both fields need text; a missing or empty one shows the fill-all snackbar.
                if ((ssidEdtx.getText() != null) && (passwordEdtx.getText() != null)) {
                    if (InputUtils.isEmpty(ssidEdtx)
                            || InputUtils.isEmpty(passwordEdtx)) {
                        Snackbar.make(((CoordinatorLayout) generateQR.binding.root),
                                generateQR.getString(R.string.please_fill_all)).show();
                    } else if (passwordEdtx.getText().toString().length() < 8) {
                        passwordEdtx.setError(generateQR.getString(R.string.pass_too_short));
                    } else {
                        if (generateQR.dialog != null && generateQR.dialog.isShowing()) {
                            generateQR.dialog.dismiss();
                        }
                        // The wifi_details format receives the SSID first and the password second.
                        generateQR.navigateToShowQR(String.format(generateQR.getString(R.string.wifi_details),
                                ssidEdtx.getText().toString(), passwordEdtx.getText().toString()));
                    }
                } else {
                    Snackbar.make(((CoordinatorLayout) generateQR.binding.root),
                            generateQR.getString(R.string.please_fill_all)).show();
                }
                break;
            default:
                final var savedStatusFragment = (SavedStatusFragment) target;
                final var bottomSheetDialog = (BottomSheetDialog) view;
                final var selectedSavedImgs = (ArrayList) data;
                if (bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                }
                // The work runs on a new thread, so the fragment result and the selection bar
                // update below happen without waiting for it to finish.
                new Thread(new TaskDispatcher(savedStatusFragment, 15,
                        selectedSavedImgs)).start();
                final var bundle = new Bundle();
                bundle.putBoolean("deleteHappened", true);
                // Posts deleteHappened true under deleteKey to the parent fragment manager, where
                // a listener for that key can react.
                savedStatusFragment.getParentFragmentManager().setFragmentResult("deleteKey", bundle);
                savedStatusFragment.updateSelectionBar();
        }
    }
}
