/*
 * Wraps one stored object behind many callback and utility interfaces, with an integer tag
 * recording which constructor or role set it up. Each constructor builds the object that one role
 * needs, such as a thread pool, main-thread handler, state flow, keyboard controller or pooled
 * deque, and stores it in value. Each interface method then casts value to the type it expects and
 * works on it: stream reads and skips, file encoding, HTML text collection, state updates, logging
 * and telemetry calls. Only apply switches on tag; the other methods rely on the caller using an
 * instance built for the matching role.
 */
package app.wrap

import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.os.HandlerCompat
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.fragment.app.Fragment
import androidx.profileinstaller.ProfileInstallReceiver
import arch.Mapping
import charsets.TextEncodings
import client.BaseClient
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import com.google.android.gms.common.api.internal.j
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.internal.measurement.w_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.inject.Deferred.DeferredHandler
import com.google.firebase.inject.Provider
import common.AnalyticsSubscription
import common.LogChannel
import common.PreviewController
import component.ServiceComponent
import convert.Transformer
import crash.EntryComparator
import crash.ReportTrigger
import emoji.EmojiCallback
import emoji.EmojiMetadata
import imageio.ByteReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.InvocationTargetException
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kitet.social.tool.R
import kotlinx.coroutines.flow.MutableStateFlow
import listeners.EventListenerAdapter
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.ModelCache
import loader.ModelLoader
import loader.TaggedLoader
import mapping.Mapper
import org.jsoup.internal.StringUtil
import org.jsoup.nodes.TextNode
import menu.MenuModel
import menu.PresenterCallback
import metrics.LogBridge
import metrics.MetricsService
import pooled.PooledEntry
import profile.InstallCallback
import settings.ReportSettings
import state.ActiveState
import state.FinalState
import state.PendingState
import state.States
import state.TrackedState
import streams.TextSource
import telemetry.TelemetryClient
import telemetry.TelemetryServiceProxy
import threads.WorkerThreadFactory
import org.jsoup.select.NodeVisitor

/**
 * The meaning of value depends on the constructor used, and no method checks tag before casting,
 * so calling a method on an instance built for another role fails at its cast.
 */
@Suppress("unused", "UNCHECKED_CAST")
class TaggedWrapper(
    @JvmField val tag: Int,
    @JvmField var value: Any?
) : SuccessContinuation<Any?, Void?>, DeferredHandler, j, InstallCallback, PresenterCallback, EmojiCallback,
    Mapper, LoaderFactory, Encoder<Any?>, NodeVisitor, Mapping, ByteReader, Transformer {

    /**
     * Tag 12 holds a fresh AtomicBoolean set to the given flag.
     */
    constructor(boolean: Boolean) : this(
        12,AtomicBoolean(boolean)
    )
    /**
     * Tag 25 holds a keyboard controller: on API 30 and above the Impl30 variant with its view
     * field set, on older versions the Impl20 variant.
     */
    constructor(view: View) : this(25,null) {
        value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = SoftwareKeyboardControllerCompat.Impl30(view)
            controller.view = view
            controller
        }
        else SoftwareKeyboardControllerCompat.Impl20(view)
    }

    /**
     * The string argument is not used; only the trigger is kept, under tag 1.
     */
    constructor(trigger: ReportTrigger,string: String) : this(1,trigger)
    /**
     * Tag 23 wraps the stream in a TextSource that decodes with the primary encoding.
     */
    constructor(stream: InputStream) : this(23,null) {
        value = TextSource(stream, TextEncodings.PRIMARY)
    }
    /**
     * Tag 28 holds a pool with no core threads and no thread limit. The SynchronousQueue passes
     * each task straight to a thread, so a new thread starts whenever none is idle, and idle
     * threads stop after 60 seconds.
     */
    constructor(threadFactory: WorkerThreadFactory) : this(28,null) {
        value = ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue(),
            threadFactory
        )
    }
    /**
     * Picks the stored object from the type code; any code not listed leaves value null. Tag 6
     * creates the flow that currentState and updateState need, starting at the initial state.
     */
    constructor(type:Int) : this(type,null) {
        value = when(type) {
            6 -> MutableStateFlow(States.INITIAL)
            16 -> ModelCache(7)
            17 -> HashMap<Any?,Any?>()
            26 -> {
                ArrayDeque<Any?>(0)
            }
            11 -> {
                val looper = Looper.getMainLooper()
                // Builds an asynchronous handler on the main looper: from API 28 through the
                // public factory, and before that through the hidden three-argument constructor
                // with async set to true.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) HandlerCompat.Api28Impl.createAsync(looper)
                else try {
                    // Handler(Looper, Callback, boolean) is hidden before API 28, so it is reached by reflection
                    val constructor =
                        Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,Handler.Callback::class.java,Boolean::class.javaPrimitiveType)
                    constructor.newInstance(looper,null,true)
                } catch (e1: IllegalAccessException) {
                    Log.w("HandlerCompat","Unable to invoke Handler(Looper, Callback, boolean) constructor",e1)
                    Handler(looper)
                } catch (e2: InstantiationException) {
                    Log.w("HandlerCompat","Unable to invoke Handler(Looper, Callback, boolean) constructor",e2)
                    Handler(looper)
                } catch (e3: NoSuchMethodException) {
                    Log.w("HandlerCompat","Unable to invoke Handler(Looper, Callback, boolean) constructor",e3)
                    Handler(looper)
                } catch (t: InvocationTargetException) {
                    val cause = t.cause
                    when (cause) {
                        is RuntimeException -> throw cause
                        is Error -> {
                            throw cause
                        }
                        else -> {
                            throw RuntimeException(cause)
                        }
                    }
                }
            }
            else -> null
        }
    }
    override fun getResult(): Any {
        return this
    }

    override fun onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Codes 6, 7 and 8 are logged as errors, with data cast to the Throwable that goes with them;
     * the rest are logged at debug level. A code not in the table, such as 9, logs an empty
     * message. The code is then stored on the receiver held in value.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (value as ProfileInstallReceiver).resultCode = code
    }

    /**
     * TextUtils.equals accepts null, so a null value matches no span. On a match, flags keeps only
     * its low two bits and sets 4: flags 9 becomes (9 and 3) or 4 = 5.
     */
    override fun handleEmoji(charSequence: CharSequence, start: Int, end: Int, metadata: EmojiMetadata): Boolean {
        if (TextUtils.equals(charSequence.subSequence(start, end), value as String?)) {
            metadata.flags = metadata.flags and 3 or 4
            return false
        }
        return true
    }

    /**
     * Forwards to the window callback only when one is set, but reports true either way.
     */
    override fun onSubMenuOpened(menu: MenuModel): Boolean {
        val callback = (value as AppCompatDelegateImpl).window.callback
        callback?.onMenuOpened(108, menu)
        return true
    }

    /**
     * Adds a space after a block element when next is text or a non-block element, so adjacent
     * text does not run together.
     */
    override fun tail(node: org.jsoup.nodes.Node, depth: Int) {
        val builder = value as StringBuilder
        if (node is org.jsoup.nodes.Element) {
            val next = node.nextSibling()
            if (!node.isBlock) {
                return
            }
            // A last child has a null next sibling, which is neither TextNode nor Element, so no
            // space is added after it.
            if (next !is TextNode) {
                if (next !is org.jsoup.nodes.Element) {
                    return
                }
                if (next.isBlock) {
                    return
                }
            }
            if (!builder.endsWith(' ')) {
                builder.append(' ')
            }
        }
    }
    override fun head(node: org.jsoup.nodes.Node, depth: Int) {
        val builder = value as StringBuilder
        if (node is TextNode) {
            // Whitespace runs in the text collapse to single spaces, and leading whitespace is
            // dropped when the builder already ends in a space: builder "a " plus text "  b" gives
            // "a b".
            StringUtil.appendNormalisedWhitespace(builder, node.wholeText, builder.endsWith(' '))
            return
        }
        if (node is org.jsoup.nodes.Element) {
            // The space goes before a block element or a "br", only when something is already
            // written and does not end in a space, so output never starts with one.
            if (builder.isNotEmpty() && (node.isBlock || node.nameIs("br")) && !builder.endsWith(' ')) {
                builder.append(' ')
            }
        }
    }
    @Throws(IOException::class)
    override fun readUInt16(): Int {
        // Reads big-endian, because Kotlin evaluates the left operand first: bytes 0x12 then 0x34
        // give 0x1234 = 4660.
        return (readUInt8().toInt() shl 8) or readUInt8().toInt()
    }

    @Throws(IOException::class)
    override fun readUInt8(): Short {
        // Throws at end of stream instead of returning -1, so callers never see the end marker as
        // a byte value.
        val firstByte: Int = (value as InputStream).read()
        if (firstByte == -1) {
            throw EndOfFileException()
        }
        return firstByte.toShort()
    }

    /**
     * Copies the stream to the file through a 64 KiB buffer borrowed from the pool. On an
     * IOException it logs only when debug logging is enabled for the tag and returns false. The
     * finally block closes the file on failure paths and hands the buffer back to the pool on
     * every path.
     */
    override fun encode(data: Any?, file: File, options: Options): Boolean {
        val inputStream = data as InputStream?
        val byteArrayPool = (value as ArrayPool)
        val buffer = byteArrayPool.get(65536, ByteArray::class.java) as ByteArray
        var success = false
        var fos: OutputStream? = null
        try {
            fos = FileOutputStream(file)
            while (true) {
                val read = inputStream!!.read(buffer)
                if (read == -1) {
                    break
                }
                fos.write(buffer, 0, read)
            }
            fos.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                    // ignored
                }
            }
            byteArrayPool.put(buffer)
        }
        return success
    }
    /**
     * With no settings it returns a task already completed with null; otherwise the returned task
     * completes when both tasks from the controller finish.
     */
    override fun then(result: Any?): Task<Void?> {
        val settings = result as ReportSettings?
        val controller = (value as ReportTrigger).controller
        if (settings == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings, cannot send reports at crash time.",
                null
            )
            return Tasks.forResult(null)
        }
        return Tasks.whenAll(
            com.google.firebase.crashlytics.internal.common.a_2.a(controller),
            controller.m.v(null, controller.e.a)
        )
    }

    /**
     * Tag 14 sorts the given list in place with the stored comparator and returns that same list.
     * Any other tag treats value as a Fragment and takes the activity result registry from its
     * host's activity. When there is no host it falls back to requireActivity, which throws
     * IllegalStateException if the fragment has no activity.
     */
    override fun apply(input: Any?): Any? {
        when (tag) {
            14 -> {
                val list = input as MutableList<Any?>
                Collections.sort(list, value as EntryComparator as Comparator<Any?>)
                return list
            }
            else -> {
                input as Void?
                val fragment = value as Fragment
                val host = fragment.mHost
                return if (host != null) host.activity.activityResultRegistry else fragment.requireActivity().activityResultRegistry
            }
        }
    }

    /**
     * The registry is not read; every loader built shares the same ModelCache held in value.
     */
    override fun build(registry: LoaderRegistry): ModelLoader {
        return TaggedLoader(1, value as ModelCache)
    }

    fun notifyPreviewFailed() {
        // open is read while holding the controller's lock; when the controller is closed, nothing
        // is sent.
        synchronized((value as PreviewController).lock) {
            val controller = value as PreviewController
            if (controller.open) { (controller.handler as Handler).obtainMessage(R.id.zxing_preview_failed).sendToTarget() }
        }
    }

    @Throws(IOException::class)
    override fun readBytes(count:Int,buffer:ByteArray): Int {
        var totalRead = 0
        var read = 0
        while (totalRead < count) {
            read = (value as InputStream).read(buffer, totalRead, count - totalRead)
            if (read == -1) {
                break
            }
            totalRead += read
        }
        if (totalRead == 0 && read == -1) {
            throw EndOfFileException()
        }
        return totalRead
    }
    /**
     * Writes the interface token, then a presence marker (0 for no data, or 1 followed by the
     * data), and sends call code 1 one-way, so it does not wait for the remote side. The parcel is
     * recycled even if transact throws. In that case the exception propagates and the task is left
     * incomplete; otherwise the task is completed with null.
     */
    override fun accept(client: Any?, completion: Any?) {
        val telemetryClient: BaseClient = client as TelemetryClient
        val taskCompletionSource = completion as TaskCompletionSource<Any?>?

        val proxy: w_2 = telemetryClient.getService() as TelemetryServiceProxy

        val telemetryData: Parcelable? = value as TelemetryData?

        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.i)
        if (telemetryData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            telemetryData.writeToParcel(parcel, 0)
        }
        try {
            proxy.h.transact(1, parcel, null, IBinder.FLAG_ONEWAY)
        } finally {
            parcel.recycle()
        }

        taskCompletionSource!!.setResult(null)
    }

    @Throws(IOException::class)
    override fun skip(byteCount: Long): Long {
        // Negative counts skip nothing.
        if (byteCount < 0) { return 0 }
        var skip: Long
        var remaining = byteCount
        while (remaining > 0) {
            skip = (value as InputStream).skip(remaining)
            // A skip of zero or less is ambiguous, so one byte is read to tell end of stream from
            // a stalled skip; a read byte counts as one skipped. Example: skipping 10 on a stream
            // with 4 bytes left returns 4.
            if (skip <= 0) {
                if ((value as InputStream).read() == -1) {
                    break
                } else {
                    skip = 1
                }
            }
            remaining -= skip
        }
        return byteCount - remaining
    }

    /**
     * Registers a listener under the "fiam" name that carries the given provider, and stores the
     * returned handle on the subscription.
     */
    override fun handle(provider: Provider) {
        com.google.firebase.inappmessaging.internal.Logging.logd("Subscribing to analytics events.")
        val subscription = value as AnalyticsSubscription
        val connector = subscription.connector
        val listener = EventListenerAdapter()
        listener.provider = provider
        subscription.handle = connector.registerListener("fiam", listener)
    }

    override fun onMenuClosed(menu: MenuModel, allMenusAreClosing: Boolean) {
        (value as AppCompatDelegateImpl).closeActionMenu(menu)
    }

    /**
     * Both slots are cleared before the entry goes back to the deque, so a pooled entry holds no
     * references. Releases on the same wrapper are serialized by this instance's monitor.
     */
    @Synchronized
    fun release(entry: PooledEntry) {
        entry.also {
            it.first = null
            it.second = null
        }.run {
            (value as ArrayDeque<PooledEntry>).offer(this)
        }
    }

    // Picks the log channel for the level and flags, then logs with up to three arguments
    fun dispatchLog(level:Int,message:String,args:List<*>,flagged:Boolean,alternate:Boolean) {
        val bridge: ServiceComponent = value as LogBridge
        val logger = (bridge.service as MetricsService).logger
        MetricsService.ensureInitialized(logger)
        // Levels map as 1 to levelOne, 2 and 5 to their variants, 4 to levelFour, and all others,
        // including 3, to otherLevels. flagged takes precedence over alternate: level 5 with
        // flagged false and alternate true uses levelFiveAlternate.
        val channel: LogChannel = when (level - 1) {
            0 -> logger.levelOne
            1 -> if (flagged) logger.levelTwoFlagged else if (!alternate) logger.levelTwo else logger.levelTwoAlternate
            3 -> logger.levelFour
            4 -> if (flagged) logger.levelFiveFlagged else if (!alternate) logger.levelFive else logger.levelFiveAlternate
            else -> logger.otherLevels
        }
        // With no arguments or more than three, the arguments are dropped and only the message is
        // logged; with three, the message goes first.
        when (args.size) {
            1 -> channel.logWithArg(args[0], message)
            2 -> channel.logWithTwoArgs(args[0], message, args[1])
            3 -> channel.logWithThreeArgs(message, args[0], args[1], args[2])
            else -> channel.logMessage(message)
        }
    }

    /**
     * Requires the tag 6 flow, and throws ClassCastException on any other role.
     */
    fun currentState(): TrackedState {
        return (value as MutableStateFlow<Any?>).value as TrackedState
    }

    // Replaces a pending or initial state, or an active state of lower rank; a final state is kept
    fun updateState(newState: TrackedState) {
        val flow = value as MutableStateFlow<Any?>
        var current: Any?
        var next: TrackedState
        // The loop retries whenever another thread changes the flow between reading it and
        // compareAndSet. The rank comparison is strict: with an active state of rank 2, a new
        // state of rank 3 replaces it, but one of rank 2 is ignored. A kept state is written back
        // as itself, which leaves the flow unchanged.
        do {
            current = flow.value
            next = current as TrackedState
            next = when {
                next is PendingState -> newState
                next == States.INITIAL -> newState
                next is ActiveState -> if (newState.rank > next.rank) newState else next
                next is FinalState -> next
                else -> throw NoWhenBranchMatchedException()
            }
        } while (!flow.compareAndSet(current, next))
    }
}
