/*
 * Validates the single text field of a GenerateQR input dialog. When the text passes, the dialog
 * is closed if it is showing and the text goes to navigateToShowQR. The type picks the check: 0
 * requires an email address, 1 requires a web link and may add a scheme, and any other value
 * accepts any non-empty text. Every failure leaves the dialog open and shows a snackbar on the
 * fragment's root, which is cast to CoordinatorLayout.
 */
package app.ui;

import android.util.Patterns;
import android.view.View;
import android.webkit.URLUtil;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.gk.stylishqr.fragments.GenerateQR;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import java.net.MalformedURLException;
import java.net.URL;

import util.InputUtils;
import kitet.social.tool.R;

public final class GenerateQRClickListener implements View.OnClickListener {
    /**
     * The type chooses the validation rule and is fixed at construction. inputField is the view
     * read on each click, so the text is taken at click time.
     */
    public final int type;
    public final GenerateQR fragment;
    public final TextInputEditText inputField;

    public GenerateQRClickListener(GenerateQR fragment, TextInputEditText inputField, int type) {
        this.type = type;
        this.fragment = fragment;
        this.inputField = inputField;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // In the email case the keyboard is hidden before any check, so it closes even
                // when the input is rejected. The other cases hide it only on success.
                this.fragment.hideKeyboard(this.fragment.dialog.getCurrentFocus());
                // A null text, an empty text and an address that fails the pattern all give the
                // fill-all message here.
                if (this.inputField.getText() != null) {
                    if (!InputUtils.isEmpty(this.inputField)) {
                        // The dialog closes only for a valid address. An invalid address keeps
                        // the dialog and its text, and shows the snackbar.
                        String emailString = this.inputField.getText().toString();
                        if (Patterns.EMAIL_ADDRESS.matcher(emailString).matches()) {
                            if (this.fragment.dialog != null && this.fragment.dialog.isShowing()) {
                                this.fragment.dialog.dismiss();
                            }
                            this.fragment.navigateToShowQR(this.inputField.getText().toString());
                            return;
                        } else {
                            Snackbar.make((CoordinatorLayout) this.fragment.binding.root, this.fragment.getString(R.string.please_fill_all)).show();
                            return;
                        }
                    } else {
                        Snackbar.make((CoordinatorLayout) this.fragment.binding.root, this.fragment.getString(R.string.please_fill_all)).show();
                        return;
                    }
                } else {
                    Snackbar.make((CoordinatorLayout) this.fragment.binding.root, this.fragment.getString(R.string.please_fill_all)).show();
                    return;
                }
            case 1:
                if (this.inputField.getText() != null) {
                    if (!InputUtils.isEmpty(this.inputField)) {
                        // A pasted link that already has its scheme is kept as it is.
                        String link = this.inputField.getText().toString();
                        String url = URLUtil.isNetworkUrl(link) ? link : "https://" + link;
                        try {
                            // The URL constructor is used only as a syntax check. A
                            // MalformedURLException lands in the catch and shows the invalid-link
                            // message.
                            new URL(url);
                            // Passing the parser is not enough. The text must also pass
                            // URLUtil.isValidUrl and match the platform web URL pattern in full.
                            if (!URLUtil.isValidUrl(url) || !Patterns.WEB_URL.matcher(url).matches()) {
                                Snackbar.make((CoordinatorLayout) this.fragment.binding.root, this.fragment.getString(R.string.please_enter_valid_link)).show();
                                return;
                            }
                            if (this.fragment.dialog != null && this.fragment.dialog.isShowing()) {
                                this.fragment.dialog.dismiss();
                            }
                            this.fragment.hideKeyboard(this.fragment.dialog.getCurrentFocus());
                            // The possibly prefixed url, not the raw field text, is what is passed
                            // on.
                            this.fragment.navigateToShowQR(url);
                            return;
                        } catch (MalformedURLException e) {
                            Snackbar.make((CoordinatorLayout) this.fragment.binding.root, this.fragment.getString(R.string.please_enter_valid_link)).show();
                            return;
                        }
                    } else {
                        Snackbar.make((CoordinatorLayout) this.fragment.binding.root, this.fragment.getString(R.string.please_fill_all)).show();
                        return;
                    }
                } else {
                    // Unlike the empty case, a null text in link mode shows the invalid-link
                    // message rather than the fill-all one.
                    Snackbar.make((CoordinatorLayout) this.fragment.binding.root, this.fragment.getString(R.string.please_enter_valid_link)).show();
                    return;
                }
            default:
                if (this.inputField.getText() != null) {
                    if (!InputUtils.isEmpty(this.inputField)) {
                        if (this.fragment.dialog != null && this.fragment.dialog.isShowing()) {
                            this.fragment.dialog.dismiss();
                        }
                        this.fragment.hideKeyboard(this.fragment.dialog.getCurrentFocus());
                        // Plain text is passed to navigateToShowQR as typed, without trimming.
                        this.fragment.navigateToShowQR(this.inputField.getText().toString());
                        return;
                    } else {
                        Snackbar.make((CoordinatorLayout) this.fragment.binding.root, this.fragment.getString(R.string.please_fill_all)).show();
                        return;
                    }
                } else {
                    Snackbar.make((CoordinatorLayout) this.fragment.binding.root, this.fragment.getString(R.string.please_fill_all)).show();
                    return;
                }
        }
    }
}
