// Stand-in for androidx FileProvider: getUriForFile gives content://<authority>/<path name>/<relative path> for a
// file under one of the roots of the provider's FILE_PROVIDER_PATHS xml (files-, cache-, external-, external-files-,
// external-cache-path), and the provider opens such a uri's file.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class FileProvider extends ContentProvider {
    private static final String META_DATA_FILE_PROVIDER_PATHS = "android.support.FILE_PROVIDER_PATHS";

    private String authority;
    private Map<String, File> roots;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        // No check of the provider's flags here; androidx throws SecurityException when the
        // provider is exported or does not grant uri permissions.
        super.attachInfo(context, info);
        authority = info.authority.split(";")[0];
        roots = readRoots(context, info);
    }

    public static Uri getUriForFile(Context context, String authority, File file) {
        ProviderInfo info = context.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
        String path = canonical(file).getPath();
        Map.Entry<String, File> best = null;
        for (Map.Entry<String, File> root : readRoots(context, info).entrySet()) {
            String rootPath = root.getValue().getPath();
            if ((path.equals(rootPath) || path.startsWith(rootPath.endsWith("/") ? rootPath : rootPath + "/"))
                    && (best == null || rootPath.length() > best.getValue().getPath().length())) {
                best = root;
            }
        }
        if (best == null) throw new IllegalArgumentException("Failed to find configured root that contains " + path);
        String rootPath = best.getValue().getPath();
        String relative = path.equals(rootPath) ? "" : path.substring(rootPath.endsWith("/") ? rootPath.length() : rootPath.length() + 1);
        return new Uri.Builder().scheme("content").authority(authority)
                .encodedPath(Uri.encode(best.getKey()) + "/" + Uri.encode(relative, "/")).build();
    }

    private static Map<String, File> readRoots(Context context, ProviderInfo info) {
        Map<String, File> roots = new LinkedHashMap<>();
        try (XmlResourceParser parser = info.loadXmlMetaData(context.getPackageManager(), META_DATA_FILE_PROVIDER_PATHS)) {
            if (parser == null) throw new IllegalArgumentException("Missing " + META_DATA_FILE_PROVIDER_PATHS + " meta-data");
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlResourceParser.START_TAG) continue;
                File base;
                switch (parser.getName()) {
                    case "files-path": base = context.getFilesDir(); break;
                    case "cache-path": base = context.getCacheDir(); break;
                    case "external-path": base = Environment.getExternalStorageDirectory(); break;
                    case "external-files-path": base = context.getExternalFilesDir(null); break;
                    case "external-cache-path": base = context.getExternalCacheDir(); break;
                    // root-path and external-media-path are skipped here; androidx maps them to
                    // the filesystem root and the first external media directory.
                    default: base = null; break;
                }
                String path = parser.getAttributeValue(null, "path");
                if (base != null) roots.put(parser.getAttributeValue(null, "name"), canonical(path == null ? base : new File(base, path)));
            }
        } catch (IOException | org.xmlpull.v1.XmlPullParserException e) {
            throw new IllegalArgumentException("Failed to parse " + META_DATA_FILE_PROVIDER_PATHS + " meta-data", e);
        }
        return roots;
    }

    private static File canonical(File file) {
        try {
            return file.getCanonicalFile();
        } catch (IOException e) {
            return file.getAbsoluteFile();
        }
    }

    /** The file a content uri of this provider names. */
    private File fileFor(Uri uri) throws FileNotFoundException {
        String path = uri.getEncodedPath();
        int split = path.indexOf('/', 1);
        File root = roots.get(Uri.decode(path.substring(1, split)));
        // Thrown as FileNotFoundException here; androidx throws IllegalArgumentException for a uri
        // with no configured root.
        if (root == null) throw new FileNotFoundException("Unable to find configured root for " + uri);
        File file = canonical(new File(root, Uri.decode(path.substring(split + 1))));
        if (!file.getPath().startsWith(root.getPath())) throw new SecurityException("Resolved path jumped beyond configured root");
        return file;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        String mime = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        return mime != null ? mime : "application/octet-stream";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file;
        try {
            file = fileFor(uri);
        } catch (FileNotFoundException e) {
            // So a uri with no configured root gives null here instead of an exception.
            return null;
        }
        // Both columns always, whatever the projection asks; androidx fills only the requested
        // ones of these two.
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, 1);
        cursor.addRow(new Object[]{file.getName(), file.length()});
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try {
            return fileFor(uri).delete() ? 1 : 0;
        } catch (FileNotFoundException e) {
            // Likewise 0 here where androidx throws.
            return 0;
        }
    }
}
