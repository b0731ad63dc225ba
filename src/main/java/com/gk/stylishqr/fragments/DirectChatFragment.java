/*
 * Drives a screen that opens a WhatsApp chat with a typed number and message. onCreate registers
 * the activity-result launcher, onCreateView binds the required views into a DirectChatBinding,
 * and onViewCreated wires the toolbar, the send and add-contact buttons, and posts the banner
 * task. onWhatsAppChosen checks the inputs and whether the chosen app is installed before
 * launching the chat link through launcher, whose result goes to DelegateHolder.
 */
package com.gk.stylishqr.fragments;

import app.dispatch.DirectChatBinding;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

import app.ui.BaseAdFragment;
import app.ui.ChatClickListener;

import androidx.activity.result.contract.ActivityResultContract;

import app.net.DelegateHolder;

import widgets.FrameBinding;

import androidx.viewbinding.ViewBindings;

import androidx.activity.result.ActivityResultLauncher;

import app.tasks.FragmentRunnable;

import util.InputUtils;

import kitet.social.tool.R;

public class DirectChatFragment extends BaseAdFragment {
    /**
     * Created once in onCreate and used by onWhatsAppChosen to start the chat intent.
     */
    public ActivityResultLauncher launcher;
    /**
     * Filled by onCreateView; every handler here reads views through it without null checks.
     */
    public DirectChatBinding binding;

    @Override
    public final void onViewCreated(@NonNull View view) {
        binding.toolbar.setNavigationOnClickListener(new ChatClickListener(this,0));
        // Linking the phone field is what lets isValidFullNumber and getFullNumber in
        // onWhatsAppChosen see the typed number together with the chosen country code.
        binding.countryCodePicker.setEditText_registeredCarrierNumber(binding.phoneInput);
        binding.sendButton.setOnClickListener(new ChatClickListener(this,1));
        binding.addContactButton.setOnClickListener(new ChatClickListener(this,2));
        // View.post puts the runnable on the UI thread's queue, so it runs after this setup method
        // returns rather than during it.
        binding.bannerFrame.frame.post(new FragmentRunnable(11, this));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity-result launchers must be registered before the fragment reaches the started
        // state, which is why this is done in onCreate and not in a click handler.
        launcher = registerForActivityResult(new ActivityResultContract(3), new DelegateHolder(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_direct_chat, container, false);
        // Look up each required view; the id of the first missing one is reported
        int missingId = R.id.addContactBtn;
        MaterialButton addContactButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.addContactBtn);
        if (addContactButton != null) {
            missingId = R.id.bF;
            View bannerView = ViewBindings.findChildViewById(view, R.id.bF);
            if (bannerView != null) {
                // The banner container is cast to FrameLayout and wrapped in a FrameBinding; the
                // cast throws ClassCastException if the layout uses another view type there.
                FrameLayout bannerLayout = (FrameLayout) bannerView;
                FrameBinding bannerFrame = new FrameBinding(5, bannerLayout);
                missingId = R.id.ccp;
                CountryCodePicker picker = (CountryCodePicker) ViewBindings.findChildViewById(view, R.id.ccp);
                if (picker != null) {
                    missingId = R.id.dcMessageET;
                    TextInputEditText messageInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.dcMessageET);
                    if (messageInput != null) {
                        missingId = R.id.dcPhoneET;
                        TextInputEditText phoneInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.dcPhoneET);
                        if (phoneInput != null) {
                            missingId = R.id.directChatSendMsgBtn;
                            MaterialButton sendButton = (MaterialButton) ViewBindings.findChildViewById(view,
                                    R.id.directChatSendMsgBtn);
                            if (sendButton != null) {
                                missingId = R.id.directChatToolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view,
                                        R.id.directChatToolbar);
                                if (toolbar != null) {
                                    CoordinatorLayout root = (CoordinatorLayout) view;
                                    binding = new DirectChatBinding(root, addContactButton, bannerFrame, picker, messageInput,
                                            phoneInput, sendButton, toolbar);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onWhatsAppChosen() {
        // Both a complete, valid number for the picked country and a non-empty message are
        // required; otherwise only the fill-all snackbar is shown.
        if (binding.countryCodePicker.isValidFullNumber() && !InputUtils.isEmpty(binding.messageInput)) {
            Context context = getHostContext();
            // Which package is checked depends on useWhatsAppBusiness.
            String packageName = useWhatsAppBusiness ? "com.whatsapp.w4b" : "com.whatsapp";
            try {
                // getPackageInfo serves as the check that the app is installed: it throws
                // NameNotFoundException when the package is absent, which shows the not-installed
                // snackbar and stops.
                context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            } catch (PackageManager.NameNotFoundException e) {
                Snackbar.make(binding.root, getString(R.string.whatsapp_not_installed)).show();
                return;
            }
            String whatsappLink = "whatsapp://send/?phone=" + binding.countryCodePicker.getFullNumber() + "&text=" + Uri.encode(binding.messageInput.getText().toString());
            launcher.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(whatsappLink)));
        } else {
            Snackbar.make(binding.root, getString(R.string.please_fill_all)).show();
        }
    }

    /**
     * Send button: the chooser's WhatsApp or Business choice sets useWhatsAppBusiness and calls
     * onWhatsAppChosen, which opens the chat.
     */
    public final void openChat() {
        // isAdded keeps the chooser from being shown once the fragment is detached from its host.
        if (isAdded()) {
            showWhatsAppChooser();
        }
    }

    /**
     * The chat was opened (the launcher's result was OK) and the fields are cleared.
     */
    public final void onChatOpened() {
        showInterstitial();
    }
}
