/*
 * Handles the buttons on the QR result screen, with the index given at construction choosing the
 * action. The actions are going back, saving the fragment's qrBitmap as a JPEG under the public
 * DCIM folder, sharing the image from getSharedImageUri with any app, or sending it to one fixed
 * app package through a chooser. Saving names the file from the current time and reports the
 * outcome in a Snackbar on the fragment's root layout.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.gk.stylishqr.fragments.ShowQR;
import com.google.android.material.snackbar.Snackbar;

import kitet.social.tool.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

public final class ShowQrClickListener implements View.OnClickListener {

    /**
     * 0 goes back, 1 saves, 2 shares with any app, and any other value shares to the fixed
     * package.
     */
    public final int index;

    public final ShowQR fragment;

    public ShowQrClickListener(ShowQR fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v){
        switch (index) {
            case 0:
                goBack(fragment);
                break;
            case 1:
                saveToGallery(fragment);
                break;
            case 2:
                shareImage(fragment);
                break;
            default:
                shareToWhatsApp(fragment);
                break;
        }
    }

    public static void goBack(ShowQR fragment){
        fragment.hostActivity
                .getOnBackPressedDispatcher().onBackPressed();
    }

    public static void saveToGallery(ShowQR fragment){
        // If there is no bitmap yet, the click does nothing.
        if (fragment.qrBitmap != null) {
            // The name comes from fragment.dateFormat, with dashes and spaces turned into
            // underscores and colons removed; for example, "ab-c d:e" becomes "ab_c_de".
            String name = fragment.dateFormat.format(new Date())
                    .replaceAll("-", "_")
                    .replaceAll(" ", "_")
                    .replaceAll(":", "");
            if (fragment.isAdded()){
                Uri fileUri = null;
                try {
                    // The folder is DCIM, then a folder named after the app, then the QR codes
                    // subfolder; mkdirs creates any missing level, and its result is not checked.
                    String path = Environment
                            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                            + File.separator + fragment.getString(R.string.app_name)
                            .concat(File.separator + fragment.requireActivity().getString(R.string.qr_codes));
                    new File(path).mkdirs();
                    File qrFile = new File(path, name + ".jpg");
                    fileUri = Uri.fromFile(qrFile);
                    OutputStream fOutputStream = new FileOutputStream(qrFile);
                    // Quality 100 is the highest JPEG quality that compress accepts.
                    fragment.qrBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);
                    fOutputStream.close();
                    // The message format takes the app name and the QR folder name as its two
                    // arguments.
                    Snackbar.make((CoordinatorLayout) fragment.binding.root,
                            String.format(fragment.getString(R.string.saved_image_to), fragment.getString(R.string.app_name),
                                    fragment.getString(R.string.qr_codes))).show();
                } catch (IOException io) {
                    // The Uri is set before writing, so a failure after that point deletes the
                    // partial file; the exception message is shown when there is one.
                    io.printStackTrace();
                    if (fileUri != null) {
                        new File(fileUri.getPath()).delete();
                    }
                    if (io.getMessage() != null) {
                        Snackbar.make((CoordinatorLayout) fragment.binding.root, io.getMessage()).show();
                    } else {
                        Snackbar.make((CoordinatorLayout) fragment.binding.root, fragment.getString(R.string.error_saving_image)).show();
                    }
                }
            }
        }
    }

    /**
     * Does nothing when getSharedImageUri returns null; otherwise it sends an image share intent
     * whose read-grant flag lets the receiving app open the Uri.
     */
    public static void shareImage(ShowQR fragment){
        Uri uri = fragment.getSharedImageUri();
        if (uri != null){
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fragment.requireActivity().startActivity(intent);
        }
    }

    public static void shareToWhatsApp(ShowQR fragment){
        Uri uri = fragment.getSharedImageUri();
        if (uri != null){
            Intent intent = new Intent(Intent.ACTION_SEND);
            // Setting the package makes the share go only to that app; the chooser wraps the
            // intent with an empty title.
            intent.setPackage("com.whatsapp");
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent chooserIntent = Intent.createChooser(intent, "");
            try {
                // If the chooser resolves nowhere, the fragment starts the plain intent instead;
                // any exception ends the share silently.
                if (chooserIntent.resolveActivity(fragment.requireActivity()
                        .getPackageManager()) != null){
                    fragment.requireActivity().startActivity(chooserIntent);
                } else {
                    fragment.startActivity(intent);
                }
            }
            catch (Exception ignored){
            }
        }
    }
}
