/*
 * Typed holder for the views of the direct chat screen, all final and set once by the constructor.
 * The banner frame comes as its own nested binding rather than a single view, and the toolbar is a
 * view directly instead of an included binding.
 */
package app.dispatch;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import widgets.FrameBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

/**
 * Binding of fragment_direct_chat. The banner frame is held by a FrameBinding of kind 5.
 */
public final class DirectChatBinding {
    public final CoordinatorLayout root;
    public final MaterialButton addContactButton;
    public final FrameBinding bannerFrame;
    public final CountryCodePicker countryCodePicker;
    public final TextInputEditText messageInput;
    public final TextInputEditText phoneInput;
    public final MaterialButton sendButton;
    public final MaterialToolbar toolbar;

    /**
     * Several parameters share a type: two MaterialButtons and two TextInputEditTexts. Swapping
     * sendButton and addContactButton, or phoneInput and messageInput, in a call still compiles
     * and binds the wrong views.
     */
    public DirectChatBinding(CoordinatorLayout root, MaterialButton addContactButton, FrameBinding bannerFrame,
            CountryCodePicker countryCodePicker, TextInputEditText messageInput, TextInputEditText phoneInput,
            MaterialButton sendButton, MaterialToolbar toolbar) {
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
