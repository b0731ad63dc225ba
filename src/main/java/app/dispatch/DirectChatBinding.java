package app.dispatch;

import android.view.View;

import app.wrap.LocalDatabaseHelper;

/**
 * Binding of fragment_direct_chat. The banner frame is held by a LocalDatabaseHelper of kind 5.
 */
public final class DirectChatBinding {
    public final View root;
    public final View addContactButton;
    public final LocalDatabaseHelper bannerFrame;
    public final View countryCodePicker;
    public final View messageInput;
    public final View phoneInput;
    public final View sendButton;
    public final View toolbar;

    public DirectChatBinding(View root, View addContactButton, LocalDatabaseHelper bannerFrame,
            View countryCodePicker, View messageInput, View phoneInput, View sendButton, View toolbar) {
        this.root = root;
        this.addContactButton = addContactButton;
        this.bannerFrame = bannerFrame;
        this.countryCodePicker = countryCodePicker;
        this.messageInput = messageInput;
        this.phoneInput = phoneInput;
        this.sendButton = sendButton;
        this.toolbar = toolbar;
    }
}
