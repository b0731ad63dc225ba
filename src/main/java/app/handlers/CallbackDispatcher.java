/*
 * Routes callbacks from many listener interfaces to one target object, and the int type picks the
 * cast and action wherever a method serves more than one case. Each instance holds a single
 * target, so it must be built with the type and target class that the invoked method expects; a
 * wrong pairing fails with a ClassCastException at the cast. Several methods ignore type and
 * always cast target to one class. The longest path, doSend, posts a gzipped JSON batch over
 * HttpURLConnection and turns the status into an HttpResponse. onActivityResult handles either a
 * crop result or a QR scan result for a fragment.
 */
package app.handlers;

import app.dispatch.TaskCallable;
import app.ui.HomeDismissListener;

import android.app.Activity;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;

import androidx.activity.result.ActivityResultCallback;

import campaigns.CampaignEventListener;
import campaigns.DeferredValueHolder;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.applovin.impl.y4_2;
import com.gk.stylishqr.fragments.FullImageViewF;
import com.gk.stylishqr.fragments.HomeF;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.datatransport.cct.CctTransportBackend.HttpRequest;
import com.google.android.datatransport.cct.CctTransportBackend.HttpResponse;
import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.encoders.json.JsonValueObjectEncoderContext;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inappmessaging.CommonTypesProto.TriggeringCondition;
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager;
import com.google.firebase.inappmessaging.internal.SharedPreferencesUtils;
import com.google.firebase.inappmessaging.internal.TestDeviceHelper;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto.ThickContent;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;
import com.my.target.InstreamResearch;
import com.my.target.a1_2;
import com.my.target.a3_2;
import com.my.target.a5_2;
import com.my.target.ads.BaseInterstitialAd;
import com.my.target.b1_2;
import com.my.target.bc_2;
import com.my.target.c8_2;
import com.my.target.d8_2;
import com.my.target.dc_2;
import com.my.target.f1_2;
import com.my.target.l1_2;
import com.my.target.l_2;
import com.my.target.s3_2;
import com.my.target.t4;
import com.my.target.t_2;
import com.my.target.u3;
import com.my.target.y5_2;
import com.my.tracker.obfuscated.b3_2;
import com.my.tracker.obfuscated.e0_2;
import com.my.tracker.obfuscated.i0_2;
import com.my.tracker.obfuscated.m0_2;
import com.my.tracker.obfuscated.n0_2;
import com.my.tracker.obfuscated.q2_2;
import com.my.tracker.obfuscated.z2_2;
import com.yandex.mobile.ads.common.InitializationListener;

import com.google.firebase.inject.Deferred.DeferredHandler;
import com.google.firebase.inject.Provider;

import encoding.DataEncoder;

import functions.ValueFunction;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;
import io.appmetrica.analytics.impl.C2;
import io.appmetrica.analytics.impl.P5;
import io.appmetrica.analytics.impl.kp;
import io.appmetrica.analytics.impl.l2_2;
import io.reactivex.functions.Consumer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kitet.social.tool.R;

import payloads.BytesEvent;

import scanner.ScanResult;

import subscribers.SubscriberHolder;

/**
 * Implementing all these interfaces lets one class stand in for any of these callbacks; which
 * method fires depends on where an instance is registered, and target must suit that method.
 */
public final class CallbackDispatcher implements OnCompleteListener,
        InitializationListener, Continuation,
        ValueFunction, com.applovin.impl.sdk.c_2.b_2, l_2.b_2,
        z2_2, SkuDetailsResponseListener, e0_2.c_2, Consumer, DeferredHandler, ActivityResultCallback,
        EventHandler, FunctionWithThrowable, ActivationBarrierCallback,
        s3_2.b_2, a3_2.b_2, f1_2.a_2, a1_2.a_2, dc_2.a_2, l1_2 {

    /**
     * Chooses the branch in the switch-based methods: 12 or other for accept, 0 or other for
     * onComplete, 2 or other for then, 6 or other for a(t_2, m_2), 24, 27 or other for a(boolean),
     * 4 or other for apply, and 15 or other for onActivityResult; any value not listed takes the
     * default branch.
     */
    public final int type;
    /**
     * The object every method casts and acts on; its required class depends on the method called
     * and, in the switch-based methods, on type.
     */
    public final Object target;

    public CallbackDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Delegates to target, which must be a b1_2.
     */
    @Override
    public void a() {
        ((b1_2) target).a();
    }

    /**
     * Both branches read a FetchEligibleCampaignsResponse: type 12 collects trigger event names
     * for an AnalyticsEventsManager, and any other type updates a TestDeviceHelper's fresh-install
     * and test-device flags.
     */
    @Override
    public void accept(Object o) {
        switch (type) {
            case 12: {
                final var manager = (AnalyticsEventsManager) target;
                final var response = (FetchEligibleCampaignsResponse) o;
                // A set keeps each name once, so conditions named a, b, a across several messages
                // give a set of size 2.
                final var set = new HashSet<>();
                Iterator iterator = response.getMessagesList().iterator();
                while (iterator.hasNext()) {
                    for (TriggeringCondition condition : (Iterable<TriggeringCondition>) ((ThickContent) iterator.next())
                            .getTriggeringConditionsList()) {
                        // TextUtils.isEmpty is true for null as well as "", so conditions with no
                        // event name are skipped.
                        if (!TextUtils.isEmpty(condition.getEvent().getName())) {
                            set.add(condition.getEvent().getName());
                        }
                    }
                }
                // The warning is logged only when there are more than 50 distinct names. The set
                // built above goes to registerEventNames as it is.
                if (set.size() > 50) {
                    com.google.firebase.inappmessaging.internal.Logging.logi("Too many contextual triggers defined - limiting to 50");
                }
                com.google.firebase.inappmessaging.internal.Logging.logd("Updating contextual triggers for the following analytics events: " + set);
                manager.handle.registerEventNames(set);
                break;
            }
            default: {
                final var helper = (TestDeviceHelper) target;
                final var response = (FetchEligibleCampaignsResponse) o;
                final var preferences = (SharedPreferencesUtils) helper.sharedPreferencesUtils;
                // Once isTestDevice is true, both updates are skipped, so fetchCount stops
                // changing.
                if (!helper.isTestDevice) {
                    // The && short-circuits, so fetchCount is incremented only while
                    // isFreshInstall is true; when the incremented count reaches 5 or more, the
                    // flag is cleared both in the field and in preferences, and later fetches no
                    // longer count.
                    if (helper.isFreshInstall && ++helper.fetchCount >= 5) {
                        helper.isFreshInstall = false;
                        preferences.setBooleanPreference("fresh_install", false);
                    }
                    // The first test campaign marks this device as a test device.
                    Iterator iterator = response.getMessagesList().iterator();
                    while (iterator.hasNext()) {
                        if (((ThickContent) iterator.next()).getIsTestCampaign()) {
                            helper.isTestDevice = true;
                            // Written to preferences as well as the field, so the flag is stored
                            // under test_device and not only held in memory.
                            preferences.setBooleanPreference("test_device", true);
                            com.google.firebase.inappmessaging.internal.Logging.logi("Setting this device as a test device");
                            break;
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Delegates to g() on a target that must be an a5_2.
     */
    @Override
    public void b() {
        ((a5_2) target).g();
    }

    /**
     * Wraps the bytes in a BytesEvent with default priority and schedules it on a Transport
     * target, passing a new kp(7) as the second argument.
     */
    public void upload(byte[] bytes) {
        ((Transport) target)
                .schedule(new BytesEvent(bytes, Priority.DEFAULT, null), new kp(7));
    }

    @Override
    public void handle(Event event) {
        // Fails when the holder has no listener of the expected type.
        ((CampaignEventListener) ((SubscriberHolder) target).listener).getClass();
    }

    /**
     * Type 0 turns a finished remote config task into a possible update dialog on MainActivity;
     * any other type hands target, cast to i0_2.c_2, and the task to i0_2.b_2.b.
     */
    @Override
    public void onComplete(Task task) {
        switch (type) {
            case 0:
                final var activity = (com.gk.stylishqr.activities.MainActivity) target;

                // A failed task shows nothing.
                if (task.isSuccessful()) {
                    try {
                        final var forceUpdateVersionCode = activity.remoteConfig.getString("version_code");
                        final var newVersionName = activity.remoteConfig.getString("app_version");
                        final var newVersionInfo = activity.remoteConfig.getString("whats_new");
                        final var updateLink = activity.remoteConfig.getString("update_link");

                        // All four remote values must be non-empty; a single empty string skips
                        // the dialog.
                        if (!forceUpdateVersionCode.isEmpty() &&
                                !newVersionName.isEmpty() &&
                                !newVersionInfo.isEmpty() &&
                                !updateLink.isEmpty()) {
                            // A non-numeric value throws NumberFormatException here, and the catch
                            // below swallows it, so no dialog appears.
                            final int fUpdateVC = Integer.parseInt(forceUpdateVersionCode);
                            // The dialog shows only when the remote code is above 2; for example
                            // "3" shows it and "2" does not.
                            if (fUpdateVC > 2) {
                                activity.showUpdateDialog(newVersionName, newVersionInfo, updateLink);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
                break;
            default:
                i0_2.b_2.b((i0_2.c_2) target, task);
                break;
        }
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List list) {
        // Passes target, the billing result and the SKU list to the static m0_2.a.
        m0_2.a((m0_2) target, billingResult, list);
    }

    @Override
    public void onWaitFinished() {
        // Runs the static P5.a on the target when the activation barrier's wait ends.
        P5.a((P5) target);
    }

    /**
     * Type 2 returns the Task that a TaskCallable target produces, so the chain continues on that
     * task; any other type runs target as a Runnable. The incoming task's result and failure are
     * not read in either branch.
     */
    @Override
    public Object then(Task task) {
        switch (type) {
            case 2:
                return (Task) ((TaskCallable) target).call();
            default:
                ((Runnable) target).run();
                // Tasks.forResult gives a task that is already complete and successful, so a chain
                // built on this step goes on at once.
                return Tasks.forResult(null);
        }
    }

    /**
     * Type 6 passes the item as a t4 to a BaseInterstitialAd; any other type passes it as a u3 to
     * an InstreamResearch. adItem must be of the class the chosen branch casts to.
     */
    @Override
    public void a(t_2 adItem, com.my.target.m_2 adData) {
        switch (type) {
            case 6:
                ((BaseInterstitialAd) target).a((t4) adItem, adData);
                break;
            default:
                ((InstreamResearch) target).a((u3) adItem, adData);
                break;
        }
    }

    /**
     * Casts the value to y5_2 and passes it to a c8_2 target.
     */
    @Override
    public void a(Object object) {
        ((c8_2) target).a((y5_2) object);
    }

    /**
     * Forwards the three values to b on the target after casting them to q2_2, Boolean and b3_2; a
     * value of another class throws ClassCastException.
     */
    @Override
    public void a(Object object, Object object1, Object object2) {
        ((com.my.tracker.obfuscated.l2_2) target).b((q2_2) object, (Boolean) object1, (b3_2) object2);
    }

    /**
     * Forwards the list to b on an n0_2 target.
     */
    @Override
    public void a(List list) {
        ((n0_2) target).b(list);
    }

    @Override
    public void a(com.applovin.impl.sdk.c_2.a_2 event) {
        // Passes the target and the event to the static d_2.b.
        com.applovin.impl.sdk.d_2.b((com.applovin.impl.sdk.d_2) target, event);
    }

    /**
     * Stores provider.get() in the holder's value once the deferred dependency is available; a
     * second call overwrites the first value.
     */
    @Override
    public void handle(Provider provider) {
        final var holder = (DeferredValueHolder) target;
        holder.value = provider.get();
    }

    /**
     * Type 24 passes the flag to an a3_2, type 27 to a bc_2, and any other type to a d8_2.
     */
    @Override
    public void a(boolean b) {
        switch (type) {
            case 24:
                ((a3_2) target).a(b);
                break;
            case 27:
                ((bc_2) target).a(b);
                break;
            default:
                ((d8_2) target).a(b);
        }
    }

    /**
     * Type 4 maps a y4_2 through the static b_2.a with the target; any other type maps a
     * UsageStatsManager through C2.c.
     */
    @Override
    public Object apply(Object o) {
        switch (type) {
            case 4:
                return com.applovin.impl.sdk.ad.b_2.a((com.applovin.impl.sdk.ad.e_2) target, (y4_2) o);
            default:
                return C2.c((l2_2) target, (UsageStatsManager) o);
        }
    }

    /**
     * Sends the batch as a gzipped JSON POST and maps the outcome to an HttpResponse. 301, 302 and
     * 307 return the Location URL. 200 returns the server's nextRequestWaitMillis. Any other
     * status returns a wait of 0. Failures to connect become 500 and failures while writing the
     * body become 400.
     */
    public HttpResponse doSend(HttpRequest request) throws IOException {
        // Every throwable, checked or not, leaves through sneakyThrow at the end, so callers
        // receive it unchanged even though only IOException is declared.
        try {
            var backend = (CctTransportBackend) target;
            URL url = (URL) request.url;
            String tag = "TRuntime." + "CctTransportBackend";
            if (Log.isLoggable(tag, Log.INFO)) {
                Log.i(tag, String.format("Making request to: %s", url));
            }
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            // Connect timeout is fixed at 30 seconds, while the read timeout comes from the
            // backend.
            httpURLConnection.setConnectTimeout(30000);
            httpURLConnection.setReadTimeout(backend.readTimeout);
            httpURLConnection.setDoOutput(true);
            // Redirects are not followed, so a 301, 302 or 307 reaches the status checks below,
            // and its Location is returned to the caller.
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
            // The request body is always gzipped; the reply is unzipped below only when its own
            // Content-Encoding header says gzip.
            httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
            String apiKey = (String) request.apiKey;
            // The key header is added only when the request carries a key.
            if (apiKey != null) {
                httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
            }
            // Only failures while sending the body are mapped to status codes.
            try {
                // Opening the output stream connects to the server, so ConnectException and
                // UnknownHostException are raised from here and become a 500.
                OutputStream outputStream = httpURLConnection.getOutputStream();
                try {
                    // The JSON writer wraps the gzip stream, which wraps the connection stream.
                    // Flushing the writer before the gzip stream is closed is what puts all the
                    // JSON and the gzip trailer into the body before the outer stream is closed.
                    GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                    try {
                        DataEncoder dataEncoder = backend.dataEncoder;
                        BatchedLogRequest requestBody = (BatchedLogRequest) request.requestBody;
                        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                        JsonDataEncoderBuilder config = (JsonDataEncoderBuilder) dataEncoder.config;
                        JsonValueObjectEncoderContext encoderContext = new JsonValueObjectEncoderContext(bufferedWriter,
                                config.objectEncoders, config.valueEncoders, config.fallbackEncoder,
                                config.ignoreNullValues);
                        // encode writes the batch through the configured object and value
                        // encoders, finish completes the JSON output, and flush pushes the
                        // buffered text into the gzip stream.
                        encoderContext.encode(requestBody);
                        encoderContext.finish();
                        encoderContext.writer.flush();
                    } catch (Throwable encodeFailure) {
                        try {
                            gZIPOutputStream.close();
                        } catch (Throwable closeFailure) {
                            encodeFailure.addSuppressed(closeFailure);
                        }
                        throw encodeFailure;
                    }
                    gZIPOutputStream.close();
                } catch (Throwable writeFailure) {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (Throwable closeFailure) {
                            writeFailure.addSuppressed(closeFailure);
                        }
                    }
                    throw writeFailure;
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (ConnectException | UnknownHostException connectFailure) {
                com.google.android.datatransport.runtime.logging.Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", connectFailure);
                return new HttpResponse(500, null, 0L);
            } catch (EncodingException | IOException sendFailure) {
                com.google.android.datatransport.runtime.logging.Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", sendFailure);
                return new HttpResponse(400, null, 0L);
            }
            // getResponseCode waits for the server's reply, which comes only after the body has
            // been sent in full.
            int responseCode = httpURLConnection.getResponseCode();
            String statusTag = "TRuntime.CctTransportBackend";
            if (Log.isLoggable(statusTag, Log.INFO)) {
                Log.i(statusTag, String.format("Status Code: %d", Integer.valueOf(responseCode)));
            }
            com.google.android.datatransport.runtime.logging.Logging.d("CctTransportBackend", "Content-Type: %s",
                    httpURLConnection.getHeaderField("Content-Type"));
            com.google.android.datatransport.runtime.logging.Logging.d("CctTransportBackend", "Content-Encoding: %s",
                    httpURLConnection.getHeaderField("Content-Encoding"));
            // The nested checks send 301, 302 and 307 to the last return; a 503, for example,
            // falls to the return with no URL and a wait of 0.
            if (responseCode != 302 && responseCode != 301) {
                if (responseCode != 307) {
                    if (responseCode == 200) {
                        InputStream inputStream = httpURLConnection.getInputStream();
                        HttpResponse httpResponse;
                        try {
                            // An uncompressed reply is read directly from the connection stream.
                            InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ?
                                    new GZIPInputStream(inputStream) : inputStream;
                            try {
                                // Only nextRequestWaitMillis is kept from the parsed LogResponse.
                                // If parsing fails, both streams are closed and the error
                                // propagates instead of being turned into a status.
                                httpResponse = new HttpResponse(responseCode, null,
                                        LogResponse.fromJson(new BufferedReader(new InputStreamReader(gZIPInputStream)))
                                                .getNextRequestWaitMillis());
                            } catch (Throwable parseFailure) {
                                if (gZIPInputStream != null) {
                                    try {
                                        gZIPInputStream.close();
                                    } catch (Throwable closeFailure) {
                                        parseFailure.addSuppressed(closeFailure);
                                    }
                                }
                                throw parseFailure;
                            }
                            if (gZIPInputStream != null) {
                                gZIPInputStream.close();
                            }
                        } catch (Throwable readFailure) {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (Throwable closeFailure) {
                                    readFailure.addSuppressed(closeFailure);
                                }
                            }
                            throw readFailure;
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        return httpResponse;
                    }
                    return new HttpResponse(responseCode, null, 0L);
                }
            }
            // A redirect with no Location header makes new URL(null) throw MalformedURLException,
            // which leaves through sneakyThrow.
            return new HttpResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
        } catch (Throwable thrown) {
            // The rethrow keeps the exception's original type, checked or not.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Type 15 reads the result as a crop activity's output for a FullImageViewF; any other type
     * reads it as a ScanResult for a HomeF.
     */
    @Override
    public void onActivityResult(Object result) {
        switch (type) {
            case 15: {
                final var fragment = (FullImageViewF) target;
                final var activityResult = (ActivityResult) result;
                // Only then is the cropped image URI read.
                int resultCode = activityResult.resultCode;
                Intent data = activityResult.data;
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri outputUri = (Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                    // The image is decoded only when fragment.isAdded() holds.
                    if (outputUri != null && fragment.isAdded()) {
                        // try-with-resources closes the stream even when decoding throws; a URI
                        // that cannot be opened throws here and ends in the catch below.
                        try (InputStream input = fragment.requireActivity().getContentResolver().openInputStream(outputUri)) {
                            // decodeStream returns null for data it cannot decode, without
                            // throwing, and the else branch reports that case.
                            Bitmap bitmap = BitmapFactory.decodeStream(input);
                            if (bitmap != null) {
                                fragment.applyWallpaper(bitmap, fragment.wallpaperTarget);
                            } else {
                                fragment.showError(fragment.getString(R.string.failed_to_load));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            fragment.showError(e.getMessage());
                        } finally {
                            // hideLoading runs after success, a null bitmap or an exception, but
                            // only once this block is entered; an OK result without a URI, or a
                            // fragment that is not added, skips it.
                            fragment.hideLoading();
                        }
                    }
                } else if (resultCode == 96 && data != null) {
                    Throwable error = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
                    if (error != null) {
                        fragment.showError(error.getMessage());
                    }
                }
                break;
            }
            default: {
                final var fragment = (HomeF) target;
                final var scanResult = (ScanResult) result;
                String contents = scanResult.contents;
                // Null contents means no code was read. With no original intent it is reported as
                // cancelled, with the missing-camera extra it gets the permission message, and in
                // any other case nothing is shown.
                if (contents == null) {
                    Intent originalIntent = scanResult.originalIntent;
                    if (fragment.isAdded()) {
                        if (originalIntent == null) {
                            Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.cancelled), Toast.LENGTH_LONG).show();
                        } else if (originalIntent.hasExtra("MISSING_CAMERA_PERMISSION")) {
                            Toast.makeText(fragment.requireActivity(),
                                    fragment.getString(R.string.cancelled_due_to_missing_camera_permission), Toast.LENGTH_LONG).show();
                        }
                    }
                } else if (fragment.isAdded() && !contents.isEmpty() && fragment.isAdded()) {
                    BottomSheetDialog dialog = new BottomSheetDialog(fragment.requireActivity());
                    View view = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.scrollable_qr_content, null);
                    TextView contentView = (TextView) view.findViewById(R.id.scannedContentTV);
                    contentView.setText(contents);
                    Linkify.addLinks(contentView, Linkify.WEB_URLS);
                    dialog.setContentView(view);
                    // A HomeDismissListener built with the fragment and 0 receives the sheet's
                    // dismiss.
                    dialog.setOnDismissListener(new HomeDismissListener(fragment, 0));
                    dialog.dismissWithAnimation = true;
                    dialog.show();
                }
                break;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable is thrown as it is. The
        // RuntimeException return type exists only so that callers can write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

}
