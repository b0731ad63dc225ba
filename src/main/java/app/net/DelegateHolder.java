/*
 * Holds one delegate object and exposes many unrelated operations, each of which casts that field
 * to the one type it needs, so only the methods matching the held object's type work on a given
 * instance. The constructors set the object directly, build one from a kind code, or leave it
 * null. Four methods share a network cache directory under the context's cache dir: cacheFileName
 * derives names, getNetworkCacheDir makes sure the directory exists, writeToCache stores a stream
 * under the temp name, and findCachedFile looks up only the final names. The rest forward to a
 * Reed-Solomon decoder, a digest buffer, a regex cache, a bottom sheet dialog, an in-app message
 * display, shared preferences, a request sender, a fragment and a logger.
 */
package app.net;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.datastore.core.CorruptionException;

import app.datastore.CorruptionHandler;
import androidx.activity.result.ActivityResultCallback;

import calls.Request;

import com.airbnb.lottie.network.FileExtension;
import com.gk.stylishqr.fragments.DirectChatFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog.EdgeToEdgeCallback;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType;
import com.google.firebase.inappmessaging.display.internal.Logging;
import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import config.ConfigHandler;

import contexts.ContextHolder;

import defaults.Defaults;

import diagnostics.LogSession;
import diagnostics.Logger;

import display.FiamController;
import display.InAppDisplay;

import encoding.Codecs;

import fiam.Dismisser;

import firebase.FirebaseHolder;

import functions.CorruptionFunction;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import io.michaelrocks.libphonenumber.android.Phonemetadata.PhoneNumberDesc;
import io.michaelrocks.libphonenumber.android.internal.RegexCache;

import keys.DigestUpdater;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.regex.Matcher;

import loader.LoaderRegistry;
import loader.ResourceLoader;
import loader.ResourceLoaderFactory;
import loader.ResourceUriLoader;

import pipeline.Pipeline;

import progress.ProgressListener;

import provider.BuildConfigProvider;

import requests.PendingRequest;

import sequence.EndSequence;
import sequence.Sequence;
import sequence.ShiftedSequence;
import sequence.Sizable;

import targets.RequestTarget;

import tracing.Trace;

import transform.Transform;

import transport.RequestSender;
import transport.RequestState;

/** Wraps a single delegate object; which methods apply depends on the delegate's type. */
public final class DelegateHolder implements ActivityResultCallback, CorruptionHandler, BuildConfigProvider, OnApplyWindowInsetsListener, DigestUpdater, ProgressListener, ResourceLoaderFactory, ConfigHandler, Dismisser {
    /**
     * Public and mutable; a method called while the field holds a different type fails with
     * ClassCastException, and takeStream sets it back to null.
     */
    public Object delegate;

    public DelegateHolder(Object delegate) {
        this.delegate = delegate;
    }

    /** Creates the delegate that belongs to the given kind. */
    public DelegateHolder(int kind) {
        // Any kind other than the four listed falls through to a regex cache of size 100.
        switch (kind) {
            case 20:
                this.delegate = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);
                return;
            case 21:
                // Four bytes is exactly one int, which is all updateDigest writes into it.
                this.delegate = ByteBuffer.allocate(4);
                return;
            case 23:
                this.delegate = new HashSet();
                return;
            case 28:
                this.delegate = Defaults.DEFAULT;
                return;
            default:
                this.delegate = new RegexCache(100);
                return;
        }
    }

    /**
     * Leaves delegate null, so every instance method needs the field set before use.
     */
    public DelegateHolder() {}

    /**
     * Builds a name of the form lottie_cache_<key><suffix> for a file in the network cache
     * directory.
     */
    public static String cacheFileName(String cacheKey, FileExtension fileExtension, boolean temp) {
        String suffix = fileExtension.extension;
        if (temp) {
            suffix = ".temp".concat(suffix);
        }
        // Strips every character outside letters, digits and underscore, so "a-b c" becomes "abc".
        String sanitized = cacheKey.replaceAll("\\W+", "");
        // Keeps the whole name within a length limit: with a five-character suffix the key may be
        // 237 characters, and a longer key is replaced by its 32-character hex MD5 digest.
        int maxLength = 242 - suffix.length();
        if (sanitized.length() > maxLength) {
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(sanitized.getBytes());
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    sb.append(String.format("%02x", Byte.valueOf(b)));
                }
                sanitized = sb.toString();
            } catch (NoSuchAlgorithmException e) {
                // Only if MD5 is unavailable is the key cut to the allowed length instead.
                sanitized = sanitized.substring(0, maxLength);
            }
        }
        return "lottie_cache_" + sanitized + suffix;
    }

    @Override
    public Object handleCorruption(CorruptionException ex) {
        // Returns whatever the wrapped function produces for the exception.
        return ((CorruptionFunction) this.delegate).invoke(ex);
    }

    @Override
    public Object buildConfig() {
        PendingRequest pendingRequest = (PendingRequest) this.delegate;
        // Builds a new Pipeline on each call from the pending request's fields, cast to the types
        // the constructor takes.
        return new Pipeline((RequestTarget) pendingRequest.sourceUri, (RequestTarget) pendingRequest.targetUri, (RequestTarget) pendingRequest.cacheKey, (RequestTarget) pendingRequest.sizeHint, (com.bumptech.glide.load.engine.b_2) pendingRequest.encoder, (com.bumptech.glide.load.engine.b_2) pendingRequest.decoder, (Transform) pendingRequest.transformer);
    }

    @Override
    public void dismissMessage() {
        InAppDisplay inAppDisplay = (InAppDisplay) this.delegate;
        FiamController fiamController = inAppDisplay.manager;
        // The listener is told of an automatic dismissal only when a message is showing and a
        // listener is set.
        if (fiamController.activeMessage != null) {
            if (fiamController.listener != null) {
                ((FirebaseInAppMessagingDisplayCallbacks) fiamController.listener).messageDismissed(InAppMessagingDismissType.AUTO);
            }
        }
        Logging.logd("Dismissing fiam");
        // The display is dismissed even when no message is active.
        inAppDisplay.manager.dismiss(inAppDisplay.activity);
        // Clearing both fields means a second call does not notify the listener again.
        fiamController.activeMessage = null;
        fiamController.listener = null;
    }

    public Sequence wrapWithOffset(Sequence sequence) {
        // End sequences are returned unchanged, without a shift.
        if (sequence instanceof EndSequence) {
            return sequence;
        }
        // Shifts by the negated offset, so an offset of 3 gives a shift of -3.
        return new ShiftedSequence(-((Sizable) this.delegate).offset(), sequence);
    }

    /** Corrects the codewords in place; with interleave 1 or 2 only every other codeword is taken. */
    public void decodeReedSolomon(byte[] codewords, int offset, int dataCount, int ecCount, int interleave) throws ChecksumException {
        int step;
        // Example: dataCount 10, ecCount 6, interleave 1 gives step 2, total 16 and 8 values from
        // positions 0, 2, ..., 14; interleave 2 takes positions 1, 3, ..., 15.
        int total = dataCount + ecCount;
        if (interleave != 0) {
            step = 2;
        } else {
            step = 1;
        }
        int[] values = new int[total / step];
        int index = 0;
        for (int position = 0; position < total; position++) {
            if (interleave == 0 || position % 2 == interleave - 1) {
                // Masking with 255 turns the signed byte into a value from 0 to 255.
                values[position / step] = codewords[position + offset] & 255;
            }
        }
        try {
            ((ReedSolomonDecoder) this.delegate).decode(values, ecCount / step);
        } catch (ReedSolomonException e) {
            // A decode failure surfaces as a checksum error; codewords are then unchanged, since
            // the write-back below runs only after a successful decode.
            throw ChecksumException.getChecksumInstance();
        }
        // Only the data positions are copied back, so error-correction codewords in the array keep
        // their received values.
        while (index < dataCount) {
            if (interleave == 0 || index % 2 == interleave - 1) {
                codewords[index + offset] = (byte) values[index / step];
            }
            index++;
        }
    }

    @Override
    public void updateDigest(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        Integer integer = (Integer) value;
        // A null value adds nothing to the digest, not even the key bytes.
        if (integer == null) {
            return;
        }
        // The key bytes go in first, then the four bytes of the int.
        messageDigest.update(keyBytes);
        // The buffer is shared by all callers, so resetting the position and writing must not
        // interleave between threads.
        synchronized (this.delegate) {
            ((Buffer) (ByteBuffer) this.delegate).position(0);
            messageDigest.update(((ByteBuffer) this.delegate).putInt(integer.intValue()).array());
        }
    }

    public File findCachedFile(String cacheKey) {
        // Formats are tried in the order JSON, ZIP, GZIP and the first existing file wins; files
        // still under the temp name from writeToCache are not found here.
        File file = new File(getNetworkCacheDir(), cacheFileName(cacheKey, FileExtension.JSON, false));
        if (file.exists()) {
            return file;
        }
        File file2 = new File(getNetworkCacheDir(), cacheFileName(cacheKey, FileExtension.ZIP, false));
        if (file2.exists()) {
            return file2;
        }
        File file3 = new File(getNetworkCacheDir(), cacheFileName(cacheKey, FileExtension.GZIP, false));
        if (file3.exists()) {
            return file3;
        }
        return null;
    }

    public boolean matchesPhoneNumber(CharSequence charSequence, PhoneNumberDesc desc) {
        String pattern = desc.getNationalNumberPattern();
        boolean matches = false;
        // An empty pattern never matches and is not passed to the cache.
        if (pattern.length() == 0) {
            return false;
        }
        Matcher matcher = ((RegexCache) this.delegate).getPatternForRegex(pattern).matcher(charSequence);
        // Only a match of the whole input counts, not just a prefix.
        if (matcher.lookingAt() && matcher.matches()) {
            matches = true;
        }
        return matches;
    }

    public InputStream takeStream() {
        // Hands the stream over once; a second call returns null.
        InputStream inputStream = (InputStream) this.delegate;
        this.delegate = null;
        return inputStream;
    }

    @Override
    public ResourceLoader createResourceLoader(LoaderRegistry loaderRegistry) {
        // Pairs the resources with the registry's loader from Uri to InputStream.
        return new ResourceUriLoader((Resources) this.delegate, loaderRegistry.loaderFor(Uri.class, InputStream.class));
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsCompat) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.delegate;
        // Removes the earlier callback so that the behavior holds at most one edge-to-edge
        // callback built from outdated insets.
        if (bottomSheetDialog.edgeToEdgeCallback != null) {
            bottomSheetDialog.behavior.callbacks.remove(bottomSheetDialog.edgeToEdgeCallback);
        }
        bottomSheetDialog.edgeToEdgeCallback = new EdgeToEdgeCallback(bottomSheetDialog.context, insetsCompat);
        bottomSheetDialog.edgeToEdgeCallback.setWindow(bottomSheetDialog.getWindow());
        BottomSheetBehavior bottomSheetBehavior = bottomSheetDialog.behavior;
        EdgeToEdgeCallback edgeToEdgeCallback = bottomSheetDialog.edgeToEdgeCallback;
        ArrayList arrayList = bottomSheetBehavior.callbacks;
        // The contains check stops the same callback being added twice.
        if (!arrayList.contains(edgeToEdgeCallback)) {
            arrayList.add(edgeToEdgeCallback);
        }
        // The insets are returned as received, not consumed.
        return insetsCompat;
    }

    public File getNetworkCacheDir() {
        File file = new File(((ContextHolder) this.delegate).context.getCacheDir(), "lottie_network_cache");
        // A plain file with the directory's name is deleted so the directory can be created in its
        // place.
        if (file.isFile()) {
            file.delete();
        }
        // The result of mkdirs is not checked; a failure shows up later when files are opened in
        // the directory.
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public void putPreference(String key, boolean value) {
        FirebaseHolder firebaseHolder = (FirebaseHolder) this.delegate;
        // Runs init before the holder's context is read.
        firebaseHolder.init();
        // apply writes the preference in the background rather than blocking the caller.
        SharedPreferences.Editor edit = ((Application) firebaseHolder.context).getSharedPreferences("com.google.firebase.inappmessaging", Context.MODE_PRIVATE).edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    public void sendRequest(Request request, byte[] payload) {
        Trace.begin();
        try {
            StringBuilder sb = new StringBuilder("/");
            // The path is "/" plus the configured path; a payload is appended as an encoded query
            // string and marks the request as having a body.
            sb.append((String) ((RequestState) this.delegate).config.path);
            String path = sb.toString();
            if (payload != null) {
                ((RequestState) this.delegate).hasBody = true;
                path = path + "?" + Codecs.encoder.encode(payload);
            }
            // Sends while holding the session lock, so sends on the same session do not overlap.
            synchronized (((RequestState) this.delegate).session.lock) {
                RequestSender.send(((RequestState) this.delegate).session, request, path);
            }
        } catch (Throwable error) {
            // The closing trace step runs on both paths; if it fails during error handling, its
            // failure is attached as suppressed and the original error is rethrown.
            try {
                Trace.log.getClass();
            } catch (Throwable suppressed) {
                error.addSuppressed(suppressed);
            }
            throw error;
        }
        Trace.log.getClass();
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        DirectChatFragment directChatFragment = (DirectChatFragment) this.delegate;
        // Only RESULT_OK clears both inputs and reports the chat as opened.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            ((TextInputEditText) directChatFragment.binding.phoneInput).setText("");
            ((TextInputEditText) directChatFragment.binding.messageInput).setText("");
            directChatFragment.onChatOpened();
        }
    }

    public File writeToCache(String cacheKey, InputStream inputStream, FileExtension fileExtension) throws IOException {
        // Writes under the temp name, so findCachedFile does not see the file under this name.
        String cacheFileName = cacheFileName(cacheKey, fileExtension, true);
        File file = new File(getNetworkCacheDir(), cacheFileName);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    // Copies in 1024-byte chunks until read returns -1.
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                return file;
            } catch (Throwable error) {
                // On a failed write the output is closed and the error rethrown, leaving any bytes
                // already written in the file.
                fileOutputStream.close();
                throw error;
            }
        } finally {
            // The input stream is closed whether the copy succeeds or fails.
            inputStream.close();
        }
    }

    public boolean isDebugLoggable() {
        LogSession logSession = ((Logger) this.delegate).session;
        // The session is validated before its tag is used for the debug check.
        Logger.validate(logSession);
        return Log.isLoggable(logSession.tag(), Log.DEBUG);
    }
}
