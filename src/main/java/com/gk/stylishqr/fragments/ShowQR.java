/*
 * Turns the text passed in the "dataContent" argument into a QR code image, shows it, and can save
 * it for sharing. onCreate copies the argument into content, onCreateView binds the layout, and
 * onViewCreated, which relies on both having run, encodes content into qrBitmap, displays it and
 * attaches the toolbar and button listeners. getSharedImageUri later writes qrBitmap to a cache
 * file and returns a FileProvider URI for it, so it gives null until an encode has succeeded.
 */
package com.gk.stylishqr.fragments;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;

import com.google.android.material.card.MaterialCardView;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import app.ui.BaseAdFragment;
import app.ui.ShowQrArgs;
import app.ui.ShowQrClickListener;

import app.wrap.ToolbarBinding;

import kitet.social.tool.R;

import layouts.ShowQRBinding;

import qr.QrBitmapEncoder;

import androidx.viewbinding.ViewBindings;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ShowQR extends BaseAdFragment {

    /**
     * Set only by a successful onCreateView; onViewCreated dereferences it without a check.
     */
    public ShowQRBinding binding;
    /**
     * Stays empty when the fragment has no arguments bundle, in which case onViewCreated skips
     * encoding and the image stays blank.
     */
    public String content = "";
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
    /**
     * Null until an encode succeeds; getSharedImageUri returns null while it is null.
     */
    public Bitmap qrBitmap;

    /**
     * Builds the binding only when all six required views exist; bottomPanel is only checked for
     * presence, while the other five go into ShowQRBinding.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_show_q_r, container, false);
        // Each required view is looked up in turn; the first missing one is reported by its id
        int id = R.id.bottomPanel;
        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.bottomPanel) != null) {
            id = R.id.cAppBar;
            View appBarView = ViewBindings.findChildViewById(view, R.id.cAppBar);
            if (appBarView != null) {
                ToolbarBinding appBar = ToolbarBinding.bind(appBarView);
                id = R.id.downloadQRCodeBtn;
                MaterialCardView downloadButton = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.downloadQRCodeBtn);
                if (downloadButton != null) {
                    id = R.id.generatedQRImageView;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.generatedQRImageView);
                    if (imageView != null) {
                        id = R.id.shareQRCodeBtn;
                        MaterialCardView shareButton = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.shareQRCodeBtn);
                        if (shareButton != null) {
                            id = R.id.whatsappQRCodeBtn;
                            MaterialCardView whatsappButton = (MaterialCardView) ViewBindings.findChildViewById(view,
                                    R.id.whatsappQRCodeBtn);
                            if (whatsappButton != null) {
                                // The layout root must be a CoordinatorLayout, or this cast throws
                                // ClassCastException.
                                CoordinatorLayout root = (CoordinatorLayout) view;
                                binding = new ShowQRBinding(root, appBar, downloadButton, imageView, shareButton, whatsappButton);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Without an arguments bundle content keeps its empty default; with one, a missing or null
     * "dataContent" throws IllegalArgumentException and creation fails.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.arguments;
        if (arguments != null) {
            ShowQrArgs showQrArgs = new ShowQrArgs();
            arguments.setClassLoader(ShowQrArgs.class.getClassLoader());
            if (!arguments.containsKey("dataContent")) {
                throw new IllegalArgumentException("Required argument \"dataContent\" is missing and does not have an android:defaultValue");
            }
            String dataContent = arguments.getString("dataContent");
            if (dataContent == null) {
                throw new IllegalArgumentException("Argument \"dataContent\" is marked as non-null but was passed a null value.");
            }
            showQrArgs.arguments.put("dataContent", dataContent);
            content = showQrArgs.getDataContent();
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view) {
        binding.appBar.toolbar.setTitle(getString(R.string.generated_qr_code));
        binding.appBar.toolbar.setNavigationOnClickListener(new ShowQrClickListener(this, 0));

        // Empty content means no encode attempt, so qrBitmap and the image stay as they were.
        if (!content.isEmpty()) {
            String content = this.content;
            // Generate QR code
            try {
                Map<EncodeHintType, Object> hints = new HashMap<>();
                // UTF-8 lets non-ASCII text survive; level H lets a reader recover the code with
                // about 30% of it damaged; margin 1 keeps a one-module quiet zone.
                hints.put(EncodeHintType.CHARACTER_SET, StandardCharsets.UTF_8);
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                hints.put(EncodeHintType.MARGIN, 1);
                String encoding = new String(content.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                try {
                    // If encoding fails, for example for text too long for a QR code, the error
                    // is shown; the image stays blank and qrBitmap keeps its previous value.
                    Bitmap bitmap = QrBitmapEncoder.encode(encoding, hints);
                    qrBitmap = bitmap;
                    binding.imageView.setImageBitmap(bitmap);
                } catch (WriterException e) {
                    e.printStackTrace();
                    Toast.makeText(getHostContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Registered whether or not encoding succeeded; the second argument, 1 to 3 here and 0 for
        // navigation, is the only thing that distinguishes the four ShowQrClickListener instances.
        binding.downloadButton.setOnClickListener(new ShowQrClickListener(this, 1));
        binding.shareButton.setOnClickListener(new ShowQrClickListener(this, 2));
        binding.whatsappButton.setOnClickListener(new ShowQrClickListener(this, 3));

    }

    /**
     * Returns null when detached or without a bitmap, and also, after a toast, when writing or URI
     * creation throws. Every call overwrites the same cache file, so an earlier URI then points at
     * the newest image.
     */
    public final Uri getSharedImageUri() {
        if (isAdded() && qrBitmap != null) {
            File imageFolder = new File(getHostContext().getCacheDir(), "images");
            Uri uri;
            try {
                // The mkdirs result is ignored; if the folder cannot exist the FileOutputStream
                // constructor throws and the catch below handles it.
                imageFolder.mkdirs();
                File file = new File(imageFolder, "shared_image.jpg");
                // try-with-resources closes the stream before the URI is made, so a reader sees
                // the whole file.
                try (FileOutputStream stream = new FileOutputStream(file)) {
                    qrBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    stream.flush();
                }
                // The authority must match a provider declared for this cache folder, or
                // getUriForFile throws IllegalArgumentException, which the catch turns into a
                // toast and null.
                uri = FileProvider.getUriForFile(getHostContext(), "kitet.social.tool.file_provider", file);
            } catch (Exception e) {
                uri = null;
                Toast.makeText(getHostContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return uri;
        }
        return null;
    }
}
