/*
 * A Glide target that writes the loaded Bitmap as a JPEG named fileName plus ".jpg" into a DCIM
 * subfolder named after the app. It reports the outcome in a Snackbar on the fragment's root view.
 * On Android Q and later the file is created through MediaStore with a relative path; on older
 * versions it is written straight into the public DCIM directory. Nothing is written if the
 * fragment is no longer added when the bitmap arrives, and a failed load shows a Toast instead.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.bumptech.glide.request.target.CustomTarget;
import com.gk.stylishqr.fragments.FullImageViewF;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

import kitet.social.tool.R;

public final class SaveImageTarget extends CustomTarget {
    public final FullImageViewF fragment;
    public final String fileName;

    public SaveImageTarget(FullImageViewF fragment, String fileName) {
        this.fragment = fragment;
        this.fileName = fileName;
    }

    @Override
    public void onResourceReady(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        if (fragment.isAdded()) {
            ContentResolver resolver = fragment.hostActivity.getContentResolver();
            Uri imageUri = null;
            try {
                // Each dot in the app name becomes an underscore; the regex "\\." matches a
                // literal dot. An app name "My.App" gives the folder "DCIM/My_App".
                String relativeLocation = Environment.DIRECTORY_DCIM + File.separator + fragment.getString(R.string.app_name).replaceAll("\\.", "_");
                OutputStream fos;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + ".jpg");
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);

                    // The MediaStore entry is created before any bytes are written, so a later
                    // IOException removes it again in the catch block.
                    imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));
                } else {
                    String imagesDir = Environment.getExternalStoragePublicDirectory(relativeLocation).toString();
                    // The app's folder is created on the first save.
                    new File(imagesDir).mkdirs();
                    File image = new File(imagesDir, fileName + ".jpg");
                    fos = new FileOutputStream(image);
                }

                // Quality 100 keeps the most JPEG detail for the saved copy.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Objects.requireNonNull(fos);
                fos.close();

                Snackbar.make(fragment.binding.root, fragment.getString(R.string.saved_image)).show();
            } catch (IOException e) {
                e.printStackTrace();
                // imageUri is set only on the MediaStore path, so on older versions there is no
                // entry to remove.
                if (imageUri != null) resolver.delete(imageUri, null, null);
                if (e.getMessage() != null) {
                    // The exception's own message is shown when it has one; otherwise the generic
                    // error string is used.
                    Snackbar.make(fragment.binding.root, e.getMessage()).show();
                } else {
                    Snackbar.make(fragment.binding.root, fragment.getString(R.string.error_saving_image)).show();
                }
            }
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        Toast.makeText(fragment.getHostContext(), "Error while preparing image", Toast.LENGTH_SHORT).show();
    }
}
