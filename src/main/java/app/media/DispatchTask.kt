/*
 * Runs one of many unrelated jobs, chosen by an integer kind, from four untyped argument slots, so
 * a single Runnable type can be handed to any executor, handler or UI-thread post. run() casts the
 * slots to the types that kind expects and either makes one call or, for kinds 0, 15, 16 and 21,
 * runs the work inline. Kind 0 writes a session's user id, custom keys and rollout state through a
 * MetaDataStore. Kind 15 scans a DCIM folder and posts the result through TaskDispatcher, kind 16
 * cancels and reschedules work, and kind 21 schedules a transport event. Which constructor builds
 * the task decides which slot holds which argument.
 */
package app.media

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkGenerationalId
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.b1_2
import com.applovin.impl.h2_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.y1_2
import com.applovin.impl.z1_2
import com.applovin.sdk.AppLovinAd
import com.gk.stylishqr.data.StatusModel
import com.gk.stylishqr.fragments.SavedStatusFragment
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.backends.TransportBackend
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.TransportScheduleCallback
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.firebase.crashlytics.internal.metadata.MetaDataStore
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.my.target.rb_2
import com.my.target.u5_2
import com.my.target.z2_2
import com.my.tracker.obfuscated.b3_2
import com.my.tracker.obfuscated.e0_2
import com.my.tracker.obfuscated.m0_2
import com.my.tracker.obfuscated.q2_2
import com.my.tracker.obfuscated.w0_2
import com.my.tracker.obfuscated.w1_2
import com.my.tracker.obfuscated.y2_2
import com.my.tracker.personalize.PersonalizeApiClient
import com.my.tracker.personalize.PersonalizeRequest
import com.my.tracker.personalize.PersonalizeResponse
import com.yandex.div.core.images.DivImageDownloadCallback
import files.MediaInfo
import io.appmetrica.analytics.impl.D0
import io.appmetrica.analytics.impl.J0
import io.appmetrica.analytics.plugins.PluginErrorDetails
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.Collections
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.logging.Logger
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import tasks.IndexedTask
import util.LastModifiedComparator
import app.dispatch.TaskDispatcher
import yads.kl1
import yads.ol1
import yads.pl1
import yads.tk1
import yads.vg0

/**
 * The primary constructor stores arg0 to arg3 exactly as given, and taskKind picks the branch in
 * run(). Each branch casts the slots to non-null types, so a null or wrongly typed slot makes
 * run() throw unless that branch catches it.
 */
class DispatchTask(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val taskKind: Int
) : Runnable {

    /**
     * Here the String argument comes fourth but is stored in arg1, and the second and third
     * arguments go to arg2 and arg3. For example, DispatchTask(a, b, c, "s", 1) stores arg1 = "s",
     * arg2 = b and arg3 = c.
     */
    constructor(arg0: Any?, arg2: Any?, arg3: Any?, arg1: String?, taskKind: Int) : this(arg0, arg1, arg2, arg3, taskKind)

    /**
     * Here the String argument comes third and is stored in arg1, while the second argument goes
     * to arg2 and the fourth to arg3. For example, DispatchTask(a, b, "s", d, k) stores arg1 =
     * "s", arg2 = b and arg3 = d.
     */
    constructor(arg0: Any?, arg2: Any?, arg1: String?, arg3: Any?, taskKind: Int) : this(arg0, arg1, arg2, arg3, taskKind)

    /**
     * This constructor fixes the kind at 16 and stores key in arg0, config in arg1, database in
     * arg2 and schedulers in arg3, which is the layout branch 16 reads back.
     */
    constructor(schedulers: List<*>, key: WorkGenerationalId, config: Configuration, database: WorkDatabase) : this(key, config, database, schedulers, 16)

    /**
     * Apart from the try blocks in kinds 15 and 21, an exception thrown by a cast or a call leaves
     * run() and reaches whatever thread executes this task.
     */
    override fun run() {
        // Only values 0 to 22 have their own branch. Every other value, negative ones included,
        // falls to the else branch.
        when (taskKind) {
            0 -> {
                (arg0 as UserMetadata).apply {
                    val sessionId = arg1 as String
                    @Suppress("UNCHECKED_CAST")
                    val keyData = arg2 as Map<String, String>
                    val rolloutAssignments = arg3 as List<*>
                    val store = metaDataStore as MetaDataStore
                    // Only the reference inside the AtomicMarkableReference is read and its mark
                    // is not consulted. When the reference is null, no user-data file is written,
                    // but keys and rollouts are still processed below.
                    val currentUserId = (userId as AtomicMarkableReference<*>).reference as String?
                    if (currentUserId != null) {
                        // The file is looked up per session under the name "user-data", so each
                        // session id has its own file.
                        val userDataFile = store.fileStore.getSessionFile(sessionId, "user-data")
                        // The writer is declared outside the try so that the finally block can
                        // close it even if opening the stream fails partway.
                        var bufferedWriter: BufferedWriter? = null
                        try {
                            // For a user id "u1", the content is the single-field JSON text
                            // {"userId":"u1"}.
                            val content = JSONObject().apply {
                                put("userId", currentUserId)
                            }.toString()
                            // Opening a FileOutputStream without append replaces any earlier
                            // content of the session file, and the text is encoded as UTF-8.
                            bufferedWriter = BufferedWriter(
                                OutputStreamWriter(
                                    FileOutputStream(userDataFile),
                                    MetaDataStore.UTF_8
                                )
                            )
                            // Flushing pushes the buffered JSON to the stream before the finally
                            // block closes it.
                            bufferedWriter!!.run {
                                write(content)
                                flush()
                            }
                        } catch (e: Exception) {
                            // A write failure is logged and swallowed, so custom keys and rollout
                            // state are still written afterwards.
                            Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e)
                        } finally {
                            CommonUtils.closeOrLog(bufferedWriter, "Failed to close user metadata file.")
                        }
                    }
                    // Empty key data skips writeKeyData entirely rather than writing an empty set.
                    if (keyData.isNotEmpty()) {
                        store.writeKeyData(sessionId, keyData, false)
                    }
                    // An empty rollout list likewise skips writeRolloutState.
                    if (rolloutAssignments.isNotEmpty()) {
                        store.writeRolloutState(sessionId, rolloutAssignments)
                    }
                }
            }
            1 -> {
                val service = arg0 as b1_2
                val adView = arg2 as com.applovin.impl.adview.a_2
                val context = arg3 as Activity
                val additionalParamString = arg1 as String
                // Only the order differs from the slots: the String from arg1 is passed last,
                // after arg2 and arg3.
                b1_2.c(
                    service,
                    adView,
                    context,
                    additionalParamString
                )
            }
            2 -> {
                // The slots are passed in the order arg0, arg2, arg1, arg3, with both arg1 and
                // arg3 cast to String.
                com.applovin.impl.f_2.a(
                    arg0 as com.applovin.impl.f_2,
                    arg2 as com.applovin.impl.f_2.b_2,
                    arg1 as String,
                    arg3 as String
                )
            }
            3 -> {
                val service = arg0 as h2_2
                val interstitialView = arg1 as ViewGroup
                val context = arg2 as Context
                val fullscreenAdViewObserver =
                    arg3 as AppLovinFullscreenAdViewObserver
                // The ViewGroup held in arg1 is passed last, after the Context from arg2 and the
                // observer from arg3.
                h2_2.c(
                    service,
                    context,
                    fullscreenAdViewObserver,
                    interstitialView
                )
            }
            4 -> {
                // The four slots go to l2_2.r in their stored order.
                l2_2.r(
                    arg0 as AppLovinAdViewEventListener,
                    arg1 as AppLovinAd,
                    arg2 as AppLovinAdView,
                    arg3 as AppLovinAdViewDisplayErrorCode
                )
            }
            5 -> {
                val fullscreenAdListener = arg0 as MaxFullscreenAdImpl
                val parentActivity = arg1 as Activity
                val currentActivity = arg2 as Context
                val reward = arg3 as com.applovin.impl.mediation.d_2.b_2
                // The slots go in their stored order: arg1 must be an Activity, while arg2 only
                // needs to be a Context.
                MaxFullscreenAdImpl.j(
                    fullscreenAdListener,
                    parentActivity,
                    currentActivity,
                    reward
                )
            }
            6 -> {
                val adServerConfig =
                    arg0 as MaxFullscreenAdImpl
                val webView = arg1 as String
                val adUnitId = arg2 as String
                val variant =
                    arg3 as Activity
                // arg1 and arg2 must both hold Strings and arg3 an Activity, whatever the local
                // names suggest.
                MaxFullscreenAdImpl.c(
                    adServerConfig,
                    webView,
                    adUnitId,
                    variant
                )
            }
            7 -> {
                val loader = arg0 as com.applovin.impl.sdk.c_2
                val cacheDirectory = arg1 as File
                val cacheMap = arg2 as com.applovin.impl.sdk.c_2.c_3
                val isLockedByCreator = arg3 as com.applovin.impl.sdk.c_2.a_2
                // The File in arg1 and the two nested-type objects in arg2 and arg3 are passed in
                // order after the receiver object from arg0.
                com.applovin.impl.sdk.c_2.b(
                    loader,
                    cacheDirectory,
                    cacheMap,
                    isLockedByCreator
                )
            }
            8 -> {
                // arg3 must be a non-null Uri and arg2 an ImageView, or the cast throws before
                // ImageViewUtils.d runs.
                ImageViewUtils.d(
                    arg0 as com.applovin.impl.sdk.j,
                    arg1 as String,
                    arg2 as ImageView,
                    arg3 as Uri
                )
            }
            9 -> {
                // The slots go to z1_2.a in their stored order, with a JSONObject last.
                z1_2.a(
                    arg0 as z1_2,
                    arg1 as String,
                    arg2 as y1_2,
                    arg3 as JSONObject
                )
            }
            10 -> {
                val probe = arg0 as com.my.tracker.obfuscated.l2_2
                val response = arg1 as q2_2
                val request = arg2 as Boolean
                // arg2 is unboxed from a Boolean, so a null or non-Boolean value there fails the
                // cast.
                com.my.tracker.obfuscated.l2_2.a(
                    probe,
                    response,
                    request,
                    arg3 as b3_2
                )
            }
            11 -> {
                // arg0 only needs to be some ArrayList, because its element type is not checked by
                // the cast.
                m0_2.g(arg0 as ArrayList<*>, arg1 as String, arg2 as m0_2.b_2, arg3 as Context)
            }
            12 -> {
                // The slots go to w0_2.b in their stored order, with the Context first.
                w0_2.b(
                    arg0 as Context,
                    arg1 as y2_2,
                    arg2 as e0_2,
                    arg3 as w1_2
                )
            }
            13 -> {
                // The slots are passed as arg0, arg2, arg3, arg1, so the String from arg1 comes
                // last.
                PersonalizeApiClient.a(
                    arg0 as PersonalizeApiClient,
                    arg2 as PersonalizeApiClient.OnCompleteListener,
                    arg3 as PersonalizeRequest,
                    arg1 as String
                )
            }
            14 -> {
                // The slots go to PersonalizeApiClient.c in their stored order, with a listener, a
                // request and a response.
                PersonalizeApiClient.c(
                    arg0 as PersonalizeApiClient,
                    arg1 as PersonalizeApiClient.OnCompleteListener,
                    arg2 as PersonalizeRequest,
                    arg3 as PersonalizeResponse
                )
            }
            15 -> {
                // Every failure in the scan, including cast failures after arg0, is caught below
                // and ends with loading cleared.
                try {
                    val fragment = arg0 as SavedStatusFragment
                    val appFolder = arg1 as String
                    val statusFolder = arg2 as String
                    val context = arg3 as Context
                    val separator = File.separator
                    // For appFolder "A" and statusFolder "S", the scanned path is the public DCIM
                    // directory followed by /A/S.
                    val folder = File(
                        Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM
                        ).toString() + separator + appFolder + separator + statusFolder
                    )
                    // If the folder is missing or is not a directory, this list stays empty and is
                    // still posted when the fragment is added.
                    val statusList: MutableList<StatusModel> = ArrayList()
                    if (folder.exists() && folder.isDirectory) {
                        val files: MutableList<File> = ArrayList()
                        // listFiles returns null when the path cannot be listed, and in that case
                        // nothing is added.
                        if (folder.listFiles() != null) {
                            Collections.addAll(files, *folder.listFiles())
                        }
                        // Files are sorted with LastModifiedComparator kind 6 before any are read.
                        files.sortWith(LastModifiedComparator(6))
                        if (files.isNotEmpty()) {
                            for (statusFile in files) {
                                // isAdded() is checked before each file, so the scan stops as soon as it
                                // turns false. Metadata is read per file on this thread.
                                if (!fragment.isAdded) {
                                    break
                                }
                                // Every entry returned by listFiles becomes a StatusModel,
                                // subdirectories included, keyed by its absolute path.
                                val statusModel = StatusModel(statusFile.absolutePath)
                                // Whether an entry is a video is decided per path by
                                // MediaInfo.isVideo, using the context from arg3.
                                statusModel.isVideo = MediaInfo.isVideo(
                                    context,
                                    statusFile.absolutePath
                                )
                                statusList.add(statusModel)
                            }
                        }
                    }
                    // Results reach the UI thread only if isAdded() still holds after the scan.
                    // Otherwise loading is cleared here, and the exception path clears it too.
                    if (fragment.isAdded) {
                        // Delivery is done by a TaskDispatcher of kind 16 carrying statusList.
                        // With a null hostActivity, nothing is posted.
                        fragment.hostActivity?.runOnUiThread(
                            TaskDispatcher(
                                arg0 as SavedStatusFragment,
                                16,
                                statusList
                            )
                        )
                    } else {
                        (arg0 as SavedStatusFragment).loading = false
                    }
                } catch (e: java.lang.Exception) {
                    // The failure is printed rather than rethrown, so the thread running this task
                    // does not see it.
                    e.printStackTrace()
                    (arg0 as SavedStatusFragment).loading = false
                }
            }
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val schedulers =
                    arg3 as List<Scheduler>
                // Every scheduler cancels the key's id before Schedulers.schedule runs with
                // the same list.
                for (scheduler in schedulers) {
                    // Only the workSpecId string is passed to cancel, so the generation stored in
                    // the key is not used here.
                    scheduler.cancel((arg0 as WorkGenerationalId).workSpecId)
                }
                // The same configuration, database and scheduler list are handed over, so every
                // scheduler that just cancelled the id takes part in this scheduling pass.
                Schedulers.schedule(
                    arg1 as Configuration,
                    arg2 as WorkDatabase,
                    schedulers
                )
            }
            17 -> {
                // arg1, arg2 and arg3 must all hold Strings, which are passed in order after the
                // D0 object from arg0.
                D0.a(
                    arg0 as D0,
                    arg1 as String,
                    arg2 as String,
                    arg3 as String
                )
            }
            18 -> {
                // The slots go to J0.a in their stored order, with the PluginErrorDetails from
                // arg3 last.
                J0.a(
                    arg0 as J0,
                    arg1 as String,
                    arg2 as String,
                    arg3 as PluginErrorDetails
                )
            }
            19 -> {
                // This is a static call that takes the rb_2 object from arg0 as its first
                // argument.
                rb_2.b(
                    arg0 as rb_2,
                    arg1 as String,
                    arg2 as u5_2.a_2,
                    arg3 as Context
                )
            }
            // Unlike kind 19, the method is called on arg0 itself, with the same String, u5_2.a_2
            // and Context slots.
            20 -> {
                (arg0 as z2_2).a(
                    arg1 as String,
                    arg2 as u5_2.a_2,
                    arg3 as Context
                )
            }
            21 -> {
                val scheduler = arg0 as DefaultScheduler
                val transportContext = arg1 as TransportContext
                // The backend name of the transport context is the key used to look up the backend
                // in the registry.
                val transportName = transportContext.backendName
                val callback = arg2 as TransportScheduleCallback
                val event = arg3 as EventInternal
                val logger: Logger = DefaultScheduler.LOGGER
                try {
                    // The registry returns null for a name it does not hold, which leads to the
                    // branch below.
                    val transport = scheduler.backendRegistry.get(transportName)
                    // An unregistered backend name is reported to the callback as an
                    // IllegalArgumentException, not thrown.
                    if (transport == null) {
                        // For a backend named "x", the message reads: Transport backend 'x' is not
                        // registered.
                        val message = "Transport backend '$transportName' is not registered"
                        logger.warning(message)
                        callback.onSchedule(IllegalArgumentException(message))
                    } else {
                        // Decoration must succeed before the store is touched. The callback
                        // receives null only after runCriticalSection returns.
                        val decoratedEvent =
                            (transport as TransportBackend).decorate(event)
                        (scheduler.guard as SynchronizationGuard).runCriticalSection(
                            IndexedTask(
                                scheduler,
                                transportContext,
                                decoratedEvent,
                                11
                            )
                        )
                        // A null argument tells the callback that scheduling succeeded.
                        callback.onSchedule(null)
                    }
                } catch (e: Exception) {
                    // If the exception has no message, the log line ends with "null".
                    logger.warning("Error scheduling event " + e.message)
                    // The caught exception is handed to the callback instead of being rethrown.
                    callback.onSchedule(e)
                }
            }
            22 -> {
                val service = arg0 as ol1
                val flags = arg1 as pl1
                val feedback = arg2 as kl1
                val instanceState = arg3 as tk1
                // The method is called on arg0, with arg1, arg2 and arg3 in their stored order.
                service.a(flags, feedback, instanceState)
            }
            else -> {
                val overloadedSym = arg0 as Ref.ObjectRef<*>
                val adExceptionError = arg2 as vg0
                val imageUrl = arg1 as String
                val callback = arg3 as DivImageDownloadCallback
                // This branch serves every kind outside 0 to 22. It passes the slots as arg0,
                // arg2, arg1, arg3, so the String from arg1 goes third.
                vg0.a(
                    overloadedSym,
                    adExceptionError,
                    imageUrl,
                    callback
                )
            }
        }
    }
}
