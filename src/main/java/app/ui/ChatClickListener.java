/*
 * Handles three buttons of the direct chat screen, chosen by the type given at construction. Type
 * 0 shows the fragment's interstitial and then goes back through the host activity's back
 * dispatcher. Type 1 asks the fragment to open the chat. Any other type opens the system's
 * new-contact screen with the phone number from the country code picker already filled in.
 */
package app.ui;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.gk.stylishqr.fragments.DirectChatFragment;
import com.google.android.material.snackbar.Snackbar;

import kitet.social.tool.R;

public final class ChatClickListener implements View.OnClickListener {
    /**
     * The type is fixed at construction, so one instance always performs the same action. Every
     * value other than 0 and 1 takes the add-contact path.
     */
    public final int type;
    public final DirectChatFragment fragment;

    public ChatClickListener(DirectChatFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                fragment.showInterstitial();
                fragment.hostActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                this.fragment.openChat();
                return;
            default:
                // Nothing is inserted unless the picker holds a valid number; otherwise a snackbar
                // is shown.
                if (fragment.binding.countryCodePicker.isValidFullNumber()) {
                    // The contact keeps the leading plus, so the country code is dialled as such.
                    String phoneNumber = fragment.binding.countryCodePicker.getFullNumberWithPlus();
                    Intent insertIntent = new Intent(Intent.ACTION_INSERT);
                    insertIntent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                    insertIntent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber);
                    fragment.startActivity(insertIntent);
                } else {
                    Snackbar.make(fragment.binding.root, fragment.getString(R.string.enter_a_valid_phone_number)).show();
                    return;
                }
        }
    }
}
