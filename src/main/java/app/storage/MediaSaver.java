/*
 * Copies a status from a content URI or a file path into a fixed folder under public DCIM, then
 * records the source and the copy's path in SavedFilesDatabase. The copy streams through an 8 KB
 * buffer. A failed copy deletes the partial output and writes no record.
 */
package app.storage;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.wrap.SavedFilesDatabase;
import kitet.social.tool.R;

/**
 * Copies one status (a content URI or a path) into DCIM/<app_name>/<saved_status>, the folder the
 * saved-status screen lists, under its own file name, and records it in the "saved" table.
 */
public final class MediaSaver {
    private MediaSaver() {
    }

    /**
     * Returns false when the source cannot be read or the copy cannot be written; nothing is
     * recorded then.
     */
    public static boolean save(Context context, String source, SavedFilesDatabase database) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                context.getString(R.string.app_name) + File.separator + context.getString(R.string.saved_status));
        // A document URI ends in its encoded path, so decoding it leaves the file name last.
        String decoded = Uri.decode(source);
        // With no '/' in the decoded source, lastIndexOf gives -1 and the whole string becomes the
        // name; for example "/sdcard/x/b.mp4" gives "b.mp4". A file already there under that name
        // is truncated and overwritten.
        File destination = new File(folder, decoded.substring(decoded.lastIndexOf('/') + 1));
        // The mkdirs result is not checked; if the folder cannot be made, opening the output
        // stream throws and the method returns false.
        folder.mkdirs();
        // Sources starting with "content" go through the ContentResolver and anything else is
        // opened as a file path. Both streams are closed when the block ends, whether it succeeds
        // or fails.
        try (InputStream in = source.startsWith("content")
                ? context.getContentResolver().openInputStream(Uri.parse(source)) : new FileInputStream(source);
             OutputStream out = new FileOutputStream(destination)) {
            // openInputStream may return null; throwing here sends that case down the same failure
            // path as an unreadable file.
            if (in == null) throw new FileNotFoundException(source);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            destination.delete();
            return false;
        }
        // This runs only after try-with-resources has closed both streams, so a row is written
        // only for a complete copy.
        database.saveFile(source, destination.getAbsolutePath());
        return true;
    }
}
