/*
 * Reads the ContactF form and builds one text block from it with localized format strings. The
 * block has three groups separated by blank lines: the name with an optional company and position,
 * then the phone with an optional email, then an optional address and notes. In the dialog, Cancel
 * is wired to a DismissClickListener, and OK to a ShowQrDialogClickListener that receives the same
 * StringBuilder.
 */
package app.ui;

import android.util.Patterns;
import android.view.View;

import androidx.appcompat.app.AlertController.AlertParams;

import app.handlers.DismissClickListener;

import com.gk.stylishqr.fragments.ContactF;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

import util.InputUtils;
import kitet.social.tool.R;

/**
 * Type 0 turns the contact form into text and asks for confirmation before the QR is made. Any
 * other type goes back when isAdded() is true.
 */
public final class ContactClickListener implements View.OnClickListener {
    /**
     * 0 selects the check-and-build path. Every other value only navigates back.
     */
    public final int type;
    public final ContactF fragment;

    public ContactClickListener(ContactF fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ContactF contactF = this.fragment;
                // The form counts as incomplete when the phone picker's number is invalid, or when the
                // name is non-null but empty. A null name text is not counted as incomplete here.
                boolean hasIncompleteField = !contactF.binding.countryCodePicker.isValidFullNumber() ||
                        (contactF.binding.contactNameInput.getText() != null
                        && InputUtils.isEmpty(contactF.binding.contactNameInput));
                
                if (!hasIncompleteField) {
                    StringBuilder contactInfoBuilder = new StringBuilder();
                    // Each part uses a string resource as a format pattern with one %s slot for
                    // the field text, so the label wording comes from the resources.
                    contactInfoBuilder.append(String.format(contactF.getString(R.string.name_s), contactF.binding.contactNameInput.getText().toString()));
                    // Company, position, address and notes are optional. Each is appended only
                    // when InputUtils reports its field as non-empty.
                    if (!InputUtils.isEmpty(contactF.binding.companyInput)) {
                        contactInfoBuilder.append(String.format(contactF.getString(R.string.company_s), contactF.binding.companyInput.getText().toString()));
                    }
                    if (!InputUtils.isEmpty(contactF.binding.companyPositionInput)) {
                        contactInfoBuilder.append(String.format(contactF.getString(R.string.position_s), contactF.binding.companyPositionInput.getText().toString()));
                    }
                    contactInfoBuilder.append("\n\n");
                    // The phone is always present here, because an invalid number already sent
                    // control to the snackbar branch. It includes the leading plus.
                    contactInfoBuilder.append(String.format(contactF.getString(R.string.phone_s), contactF.binding.countryCodePicker.getFullNumberWithPlus()));
                    // An email that does not match the platform email pattern is left out silently
                    // instead of blocking the dialog. For example, text without an @ is simply
                    // skipped.
                    if (contactF.binding.emailInput.getText() != null &&
                            Patterns.EMAIL_ADDRESS.matcher(contactF.binding.emailInput.getText().toString()).matches()) {
                        contactInfoBuilder.append(String.format(contactF.getString(R.string.email_s), contactF.binding.emailInput.getText().toString()));
                    }
                    contactInfoBuilder.append("\n\n");
                    if (!InputUtils.isEmpty(contactF.binding.addressNameInput)) {
                        contactInfoBuilder.append(String.format(contactF.getString(R.string.address_s), contactF.binding.addressNameInput.getText().toString()));
                    }
                    if (!InputUtils.isEmpty(contactF.binding.notesInput)) {
                        contactInfoBuilder.append(String.format(contactF.getString(R.string.note_s), contactF.binding.notesInput.getText().toString()));
                    }
                    
                    // This trailing blank line closes the last group even when both address and
                    // notes are empty.
                    contactInfoBuilder.append("\n\n");
                    // The confirmation dialog is shown only when isAdded() is true.
                    if (contactF.isAdded()) {
                        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(contactF.requireActivity());
                        AlertParams alertParams = alertDialogBuilder.params;
                        alertParams.title = contactF.getString(R.string.contact) + "\n" + contactF.getString(R.string.confirm_contact_details);
                        alertParams.message = contactInfoBuilder.toString();
                        String cancelLabel = contactF.getString(android.R.string.cancel);
                        DismissClickListener cancelListener = new DismissClickListener(2);
                        alertParams.negativeButtonText = cancelLabel;
                        alertParams.negativeButtonListener = cancelListener;
                        String okLabel = contactF.getString(android.R.string.ok);
                        // The builder itself is passed. ShowQrDialogClickListener type 0 reads it
                        // with toString when OK is tapped.
                        ShowQrDialogClickListener okListener = new ShowQrDialogClickListener(contactF, contactInfoBuilder, 0);
                        alertDialogBuilder.setPositiveButton(okLabel, okListener);
                        alertDialogBuilder.show();
                    }
                } else {
                    // The same message is shown for an invalid phone number and for an empty name.
                    Snackbar.make(contactF.binding.root, contactF.getString(R.string.please_fill_all)).show();
                }
                return;
            default:
                // Going back is skipped while the fragment is not added, so in that state the
                // click does nothing.
                if (this.fragment.isAdded()) {
                    this.fragment.hostActivity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
                return;
        }
    }
}
