package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.gk.stylishqr.fragments.DirectChatFragment;
import com.google.android.material.snackbar.Snackbar;
import com.hbb20.CountryCodePicker;

import kitet.social.tool.R;

/**
 * Type 0 goes back after an interstitial, 1 opens the chat, and any other type adds the entered
 * number as a new contact.
 */
public final class ChatClickListener implements View.OnClickListener {
    public final int type;
    public final DirectChatFragment fragment;

    public ChatClickListener(DirectChatFragment directChatFragment, int i) {
        this.type = i;
        this.fragment = directChatFragment;
    }

    @Override
    public final void onClick(View view) {
        String phoneNumber;
        DirectChatFragment directChatFragment;
        switch (this.type) {
            case 0:
                directChatFragment = this.fragment;
                directChatFragment.showInterstitial();
                directChatFragment.hostActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                this.fragment.openChat();
                return;
            default:
                directChatFragment = this.fragment;
                // Nothing is inserted unless the picker holds a valid number; otherwise a snackbar
                // is shown.
                if (((CountryCodePicker) directChatFragment.binding.countryCodePicker).isValidFullNumber()) {
                    // The contact keeps the leading plus, so the country code is dialled as such.
                    phoneNumber = ((CountryCodePicker) directChatFragment.binding.countryCodePicker).getFullNumberWithPlus();
                    // ACTION_INSERT with the contacts directory type opens a new-contact editor,
                    // prefilled from the "phone" extra. startActivity throws
                    // ActivityNotFoundException if no app handles it.
                    Intent shareIntent = new Intent("android.intent.action.INSERT");
                    shareIntent.setType("vnd.android.cursor.dir/contact");
                    shareIntent.putExtra("phone", phoneNumber);
                    directChatFragment.startActivity(shareIntent);
                } else {
                    Snackbar.make((CoordinatorLayout) directChatFragment.binding.root, directChatFragment.getString(R.string.enter_a_valid_phone_number)).show();
                    return;
                }
        }
    }
}
