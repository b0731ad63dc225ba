/*
 * Builds the home screen and handles what it shows on start. onCreate registers the scan launcher,
 * and onCreateView checks that every required view in fragment_home exists and keeps most of them
 * in a HomeBinding. onViewCreated then uses that binding: it adds a back-press callback tied to
 * the view lifecycle, fills a horizontal category list and decides whether the messages card stays
 * visible. When the card is hidden for an English locale with no message, it copies a bundled
 * database into place if none exists yet. It wires every button to a HomeClickListener with its
 * own code and, when the arguments carry a launchURL, shows a notification sheet built by
 * showNotification.
 */
package com.gk.stylishqr.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.DeferredTask;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.activity.result.contract.ActivityResultContract;

import app.handlers.CallbackDispatcher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

import kitet.social.tool.R;

import layouts.HomeBinding;

import app.ui.list.CategoryAdapter;

import model.ShareInfo;

import androidx.activity.result.ActivityResultLauncher;

import app.ui.BackPressCallback;
import app.ui.BaseAdFragment;
import app.ui.HomeSheetClickListener;
import app.ui.HomeClickListener;
import app.ui.HomeBannerRunnable;
import app.ui.UrlClickListener;

import androidx.viewbinding.ViewBindings;

public class HomeF extends BaseAdFragment {

    /**
     * Read by getMessageText, which needs it and its message set before it is called.
     */
    public ShareInfo shareInfo;
    public HomeBinding binding;
    public BottomSheetDialog messageDialog;
    /**
     * Assigned in onCreate, so it is ready before any view callback or click can launch it.
     */
    public ActivityResultLauncher scanLauncher;

    @Override
    public void onViewCreated(View view) {

        // Passing the view lifecycle owner removes the callback when the view is destroyed, so a
        // recreated view does not stack callbacks.
        hostActivity.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressCallback(this, 0));

        RecyclerView wallpapersRcy = binding.wallpapersRcy;
        wallpapersRcy.setLayoutManager(new LinearLayoutManager(getHostContext(), LinearLayoutManager.HORIZONTAL, false));
        Context context = getHostContext();
        CategoryAdapter categoryAdapter = new CategoryAdapter(context, this);
        wallpapersRcy.setAdapter(categoryAdapter);

        // Three outcomes: a locale string without "en" hides the card; otherwise a pending message
        // posts a DeferredTask to the UI thread; otherwise the card is hidden and the database is
        // copied if it is absent.
        if (!locale.toString().contains("en")) {
            binding.messagesCL.setVisibility(View.GONE);
        } else if (hasMessage()) {
            // isAdded is checked first because the task runs against this fragment and its host
            // activity.
            if (isAdded()) hostActivity.runOnUiThread(new DeferredTask(26, this));
        } else {
            binding.messagesCL.setVisibility(View.GONE);
            try {
                // copy the bundled database from the assets on first run
                File outFile = hostActivity.getDatabasePath("simplelove.db");
                // An existing file is left untouched, so the copy happens at most once per install
                // unless a failed copy deletes it.
                if (!outFile.exists()) {
                    InputStream inputStream = null;
                    OutputStream outputStream = null;
                    try {
                        inputStream = this.hostActivity.getAssets().open("simplelove.db");
                        outputStream = new FileOutputStream(outFile);
                        // Copies in 1024-byte chunks; each write uses len, so a short final chunk,
                        // e.g. 300 bytes, writes only those 300 bytes.
                        byte[] buf = new byte[1024];
                        int len;
                        while ((len = inputStream.read(buf)) > 0) {
                            outputStream.write(buf, 0, len);
                        }
                        outputStream.flush();
                        outputStream.close();
                        inputStream.close();
                        // Checked again after the copy, since the message can only be found once
                        // the database file exists.
                        if (hasMessage() && isAdded()) {
                            hostActivity.runOnUiThread(new DeferredTask(26, this));
                        }
                    } catch (IOException e) {
                        // A partial copy is removed, so the next start copies the asset again.
                        e.printStackTrace();
                        outFile.delete();
                    } finally {
                        // Closed on every path; closing an already closed stream does nothing.
                        if (inputStream != null) inputStream.close();
                        if (outputStream != null) outputStream.close();
                    }
                }
            } catch (Exception e) {
                // Also catches an IOException thrown by the close calls in the finally block, so a
                // failure here never leaves onViewCreated.
                e.printStackTrace();
            }
        }

        // Each listener gets this fragment and a distinct code; the code decides what the shared
        // listener class does on click.
        binding.homeWANav.setOnClickListener(new HomeClickListener(this, 3));
        binding.homeW4BImg.setOnClickListener(new HomeClickListener(this, 12));
        binding.scanQRBtn.setOnClickListener(new HomeClickListener(this, 13));
        binding.galleryHomeNav.setOnClickListener(new HomeClickListener(this, 14));
        binding.fontStylesHomeBtn.setOnClickListener(new HomeClickListener(this, 15));
        binding.fontDecHomeBtn.setOnClickListener(new HomeClickListener(this, 16));
        binding.generateQRBtn.setOnClickListener(new HomeClickListener(this, 17));
        binding.homeDirectChatBtn.setOnClickListener(new HomeClickListener(this, 0));
        binding.helpBtn.setOnClickListener(new HomeClickListener(this, 1));
        binding.moreBtn.setOnClickListener(new HomeClickListener(this, 2));
        binding.privacyBtn.setOnClickListener(new HomeClickListener(this, 6));
        binding.shareAppBtn.setOnClickListener(new HomeClickListener(this, 11));

        // Arguments with no launchURL show no sheet, so title and body alone are ignored.
        Bundle extras = this.arguments;
        if (extras != null && extras.getString("launchURL") != null) {
            String launchURL = extras.getString("launchURL");
            Objects.requireNonNull(launchURL);
            // Matched without regard to case; this URL opens a plain message sheet, with a button
            // only when button_text is present.
            if (launchURL.equalsIgnoreCase("notification://message")) {
                if (extras.getString("button_text") == null) {
                    // link is passed as null here, so the sheet shows no open button.
                    showNotification(extras.getString("title"), extras.getString("body"), null, null);
                } else {
                    showNotification(extras.getString("title"), extras.getString("body"), extras.getString("button_text"), extras.getString("link"));
                }
            } else {
                // Any other launchURL becomes the link itself with no button text, so the sheet
                // shows the default "open link" label.
                showNotification(extras.getString("title"), extras.getString("body"), null, extras.getString("launchURL"));
            }
        }
    }

    @Override
    public void onPermissionsResult() {
        Toast.makeText(getHostContext(), R.string.you_can_now_view_recent_status_updates, Toast.LENGTH_SHORT).show();
    }

    /**
     * Combines shareInfo.message and shareInfo.link: "" gives only the link; "Try it?" gives "Try
     * it?\n\n" + link; "Hi" gives link + "\nHi". shareInfo and its message must be non-null.
     */
    public String getMessageText() {
        if (shareInfo.message.isEmpty()) {
            return shareInfo.link;
        } else if (shareInfo.message.contains("?")) {
            return shareInfo.message + "\n\n" + shareInfo.link;
        } else {
            return shareInfo.link + "\n" + shareInfo.message;
        }
    }

    /**
     * The sheet is built fresh on each call and is not stored, unlike a field-held dialog.
     */
    public void showNotification(String title, String message, String buttonText, String link) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
        View root = LayoutInflater.from(requireContext()).inflate(R.layout.daily_notif, null);
        FrameLayout bannerFrame = (FrameLayout) root.findViewById(R.id.notification_banner_frame);
        // Posted so the runnable runs on the frame's message queue after the current work
        // finishes, not during inflation.
        bannerFrame.post(new HomeBannerRunnable(this, bannerFrame, 0));
        TextView titleView = (TextView) root.findViewById(R.id.notif_title_tv);
        titleView.setText(title);
        TextView messageView = (TextView) root.findViewById(R.id.notif_message_tv);
        messageView.setText(message);
        // With both a label and a link the button shows the given text and uses listener mode 0;
        // with only a link it shows the default open_link string and uses mode 1; with no link the
        // button is not touched.
        if (buttonText != null && link != null) {
            MaterialButton openButton = (MaterialButton) root.findViewById(R.id.open_notification_link);
            openButton.setVisibility(View.VISIBLE);
            openButton.setText(buttonText);
            openButton.setOnClickListener(new UrlClickListener(this, dialog, link, 0));
        } else if (link != null) {
            MaterialButton openButton = (MaterialButton) root.findViewById(R.id.open_notification_link);
            openButton.setVisibility(View.VISIBLE);
            openButton.setText(getString(R.string.open_link));
            openButton.setOnClickListener(new UrlClickListener(this, dialog, link, 1));
        }
        View cancelButton = root.findViewById(R.id.cancel_notification_button);
        // The cancel listener receives this dialog, so it can act on this sheet rather than any
        // other.
        cancelButton.setOnClickListener(new HomeSheetClickListener(this, dialog, 0));
        dialog.setContentView(root);
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate because an ActivityResultLauncher must be registered
        // before the fragment is started.
        scanLauncher = registerForActivityResult(new ActivityResultContract(0),
                new CallbackDispatcher(16, this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // id is advanced before each lookup, so the exception names the first required view
        // missing from fragment_home.
        int id = R.id.fontCard;
        // fontCard and statusSaverCard are only checked for presence; neither is passed into
        // HomeBinding.
        if (((MaterialCardView) ViewBindings.findChildViewById(view, R.id.fontCard)) != null) {
            id = R.id.fontDecHomeBtn;
            MaterialButton fontDecHomeBtn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.fontDecHomeBtn);
            if (fontDecHomeBtn != null) {
                id = R.id.fontStylesHomeBtn;
                MaterialButton fontStylesHomeBtn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.fontStylesHomeBtn);
                if (fontStylesHomeBtn != null) {
                    id = R.id.galleryHomeNav;
                    LinearLayout galleryHomeNav = (LinearLayout) ViewBindings.findChildViewById(view, R.id.galleryHomeNav);
                    if (galleryHomeNav != null) {
                        id = R.id.generateQRBtn;
                        MaterialCardView generateQRBtn = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.generateQRBtn);
                        if (generateQRBtn != null) {
                            id = R.id.helpBtn;
                            MaterialButton helpBtn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.helpBtn);
                            if (helpBtn != null) {
                                id = R.id.homeDirectChatBtn;
                                MaterialButton homeDirectChatBtn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.homeDirectChatBtn);
                                if (homeDirectChatBtn != null) {
                                    id = R.id.homeW4BImg;
                                    LinearLayout homeW4BImg = (LinearLayout) ViewBindings.findChildViewById(view, R.id.homeW4BImg);
                                    if (homeW4BImg != null) {
                                        id = R.id.homeWANav;
                                        LinearLayout homeWANav = (LinearLayout) ViewBindings.findChildViewById(view, R.id.homeWANav);
                                        if (homeWANav != null) {
                                            id = R.id.messagesCL;
                                            MaterialCardView messagesCL = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.messagesCL);
                                            if (messagesCL != null) {
                                                id = R.id.messagesRcy;
                                                RecyclerView messagesRcy = (RecyclerView) ViewBindings.findChildViewById(view, R.id.messagesRcy);
                                                if (messagesRcy != null) {
                                                    id = R.id.moreBtn;
                                                    MaterialButton moreBtn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.moreBtn);
                                                    if (moreBtn != null) {
                                                        id = R.id.privacyBtn;
                                                        MaterialButton privacyBtn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.privacyBtn);
                                                        if (privacyBtn != null) {
                                                            id = R.id.scanQRBtn;
                                                            MaterialCardView scanQRBtn = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.scanQRBtn);
                                                            if (scanQRBtn != null) {
                                                                id = R.id.shareAppBtn;
                                                                MaterialButton shareAppBtn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.shareAppBtn);
                                                                if (shareAppBtn != null) {
                                                                    id = R.id.statusSaverCard;
                                                                    if (((MaterialCardView) ViewBindings.findChildViewById(view, R.id.statusSaverCard)) != null) {
                                                                        id = R.id.wallpapersRcy;
                                                                        RecyclerView wallpapersRcy = (RecyclerView) ViewBindings.findChildViewById(view, R.id.wallpapersRcy);
                                                                        if (wallpapersRcy != null) {
                                                                            CoordinatorLayout root = (CoordinatorLayout) view;
                                                                            // The argument order must match the HomeBinding
                                                                            // constructor; the two presence-only cards are left
                                                                            // out.
                                                                            binding = new HomeBinding(
                                                                                    root, fontDecHomeBtn, fontStylesHomeBtn,
                                                                                    galleryHomeNav, generateQRBtn, helpBtn,
                                                                                    homeDirectChatBtn, homeW4BImg, homeWANav,
                                                                                    messagesCL, messagesRcy, moreBtn,
                                                                                    privacyBtn, scanQRBtn, shareAppBtn,
                                                                                    wallpapersRcy
                                                                            );
                                                                            return root;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null; id then holds the id of that lookup.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
