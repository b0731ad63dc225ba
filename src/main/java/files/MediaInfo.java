/*
 * Decides from the path string whether a status item is a video, asking the content resolver only
 * for content paths.
 */
package files;

import android.content.Context;
import android.net.Uri;

import java.util.Locale;

/**
 * Tells whether a status file is a video: by the provider's type for content URIs, by the file
 * extension for paths.
 */
public final class MediaInfo {
    private MediaInfo() {
    }

    public static boolean isVideo(Context context, String path) {
        // Any path starting with "content" goes to the resolver; a provider that reports no type
        // gives false.
        if (path.startsWith("content")) {
            String type = context.getContentResolver().getType(Uri.parse(path));
            return type != null && type.startsWith("video/");
        }
        String name = path.toLowerCase(Locale.ROOT);
        return name.endsWith(".mp4") || name.endsWith(".3gp") || name.endsWith(".mkv") || name.endsWith(".webm");
    }
}
