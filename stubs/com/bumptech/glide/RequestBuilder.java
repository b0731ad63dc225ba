// Stand-in for Glide's RequestBuilder: really loads the model (http(s) URL through java.net.URL, content/file
// Uri through the ContentResolver, file path or File) on a worker thread, decodes it with BitmapFactory (a
// video gives its first frame) and delivers on the main looper to the ImageView, listener or target.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder {
    static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "glide-source");
        thread.setDaemon(true);
        return thread;
    });
    // The latest request per view: an older request that finishes later is not shown (recycled rows).
    static final Map<Object, RequestBuilder> LATEST = new WeakHashMap<>();

    final Context context;
    Object model;
    int placeholder;
    boolean asBitmap;
    RequestListener listener;

    public RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder placeholder(int resourceId) {
        placeholder = resourceId;
        return this;
    }

    public RequestBuilder listener(RequestListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Glide asserts the main thread in into and caches results in memory and on disk; this stub
     * checks no thread and caches nothing, so every request reads and decodes the whole source
     * again.
     */
    public void into(ImageView view) {
        if (placeholder != 0) view.setImageResource(placeholder);
        start(view);
    }

    public void into(CustomTarget target) {
        start(target);
    }

    void start(Object target) {
        synchronized (LATEST) {
            LATEST.put(target, this);
        }
        EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            Exception error = null;
            try {
                bitmap = decode();
            } catch (Exception e) {
                error = e;
            }
            Bitmap result = bitmap;
            Exception cause = error;
            new Handler(Looper.getMainLooper()).post(() -> deliver(target, result, cause));
        });
    }

    Bitmap decode() throws Exception {
        Object source = model instanceof File ? Uri.fromFile((File) model)
                : model instanceof String && ((String) model).startsWith("/") ? Uri.fromFile(new File((String) model))
                : model instanceof String ? Uri.parse((String) model) : model;
        if (!(source instanceof Uri)) throw new IllegalArgumentException("Unsupported model: " + model);
        Uri uri = (Uri) source;
        String scheme = uri.getScheme();
        InputStream in = "http".equals(scheme) || "https".equals(scheme) ? new URL(uri.toString()).openStream()
                : "file".equals(scheme) ? new FileInputStream(uri.getPath())
                : context.getContentResolver().openInputStream(uri);
        byte[] bytes;
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16384];
            for (int n; (n = stream.read(buffer)) != -1; ) out.write(buffer, 0, n);
            bytes = out.toByteArray();
        }
        // Decodes at full size, where Glide would downsample to the target's size.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null && !uri.toString().startsWith("http")) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, uri);
                bitmap = retriever.getFrameAtTime();
            } catch (RuntimeException ignored) {
            } finally {
                retriever.release();
            }
        }
        if (bitmap == null) throw new IllegalStateException("Failed to decode " + model);
        return bitmap;
    }

    void deliver(Object target, Bitmap bitmap, Exception error) {
        synchronized (LATEST) {
            // A superseded request still runs to the end and only its result is dropped; Glide
            // would cancel the older request when a new one starts on the same target.
            if (LATEST.get(target) != this) return;
            LATEST.remove(target);
        }
        Drawable drawable = bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
        if (listener != null) {
            if (bitmap != null) listener.onResourceReady(asBitmap ? bitmap : drawable);
            else listener.onLoadFailed(new GlideException("Failed to load resource", error));
        }
        if (target instanceof ImageView) {
            if (bitmap != null) ((ImageView) target).setImageDrawable(drawable);
        } else if (target instanceof CustomTarget) {
            if (bitmap != null) ((CustomTarget) target).onResourceReady(asBitmap ? bitmap : drawable);
            else ((CustomTarget) target).onLoadFailed(null);
        }
    }
}
