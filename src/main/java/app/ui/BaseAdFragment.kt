/*
 * Base fragment that gives subclasses a host activity, shared database and message singletons,
 * activity result launchers and ad helpers. On attach it sets up the saved-files database and
 * starts an interstitial load, while that ad is still unset. In onCreate it registers result
 * launchers; this has to happen before the fragment starts. Other helpers check for an internet
 * connection through a one-off work request, open a WhatsApp chooser dialog, load banners and look
 * up a random stored message. State kept in the companion is shared by every instance in the
 * process.
 */
package app.ui

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MediatorLiveData.Source
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkDatabase_Impl
import app.ads.AdLoadHandler
import androidx.arch.core.internal.SafeIterableMap
import androidx.arch.core.internal.SafeIterableMap.Entry
import app.common.BannerLoadListener
import androidx.fragment.app.FragmentActivity
import app.handlers.WifiSettingsResultCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.ActivityResultLauncher
import app.handlers.DismissClickListener
import androidx.room.RoomTrackingLiveData
import app.mapping.MappingObserver
import app.query.WorkQueryCallable
import app.workdb.IndexedMapper
import app.wrap.LocalDatabaseHelper
import app.wrap.MessageDatabaseHelper
import app.wrap.MessageWrapper
import app.wrap.SavedFilesDatabase
import com.gk.stylishqr.helpers.CheckInternet
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import kitet.social.tool.R
import java.util.Collections
import java.util.Locale

open class BaseAdFragment : Fragment() {

    /**
     * Set on every onCreate from contract 3 with a Wi-Fi settings callback.
     */
    @JvmField
    var wifiSettingsLauncher: ActivityResultLauncher? = null
    /**
     * Set only on the first onCreate of an instance.
     */
    @JvmField
    var shareLauncher: ActivityResultLauncher? = null

    /**
     * Null unless the fragment was attached to a FragmentActivity.
     */
    @JvmField
    var hostActivity: FragmentActivity? = null

    /**
     * hostActivity is set before the database setup, so getHostContext can return the activity
     * there.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // hostActivity stays null for any other context type, and getHostContext then falls back
        // to requireContext().
        if (context is FragmentActivity) hostActivity = context

        // initialize database + wrapper if not already
        if (database == null) {
            // The fragment is already attached after super.onAttach, so requireContext cannot fail
            // in the fallback.
            val hostContext = getHostContext()
            // The null check runs inside the class lock, so concurrent callers create only one
            // helper.
            val dbHelper = synchronized(LocalDatabaseHelper::class.java) {
                if (LocalDatabaseHelper.instance == null) {
                    LocalDatabaseHelper.instance = LocalDatabaseHelper(hostContext)
                }
                LocalDatabaseHelper.instance
            }
            val sqlDatabase = dbHelper.database
            // The outer check skips the lock once an instance exists. The inner check stops a
            // second instance when two threads both pass the outer one.
            if (SavedFilesDatabase.instance == null) {
                synchronized(SavedFilesDatabase::class.java) {
                    if (SavedFilesDatabase.instance == null) {
                        SavedFilesDatabase.instance = SavedFilesDatabase(0, sqlDatabase)
                    }
                }
            }
            // This runs only while the shared database is null, so in practice only the first
            // attach in the process does this setup.
            database = SavedFilesDatabase.instance
            // Started only on that first setup path.
            Thread(com.applovin.impl.sdk.x_2(1)).start()
        }

        // preload interstitial (if not already)
        if (interstitialAd == null && isAdded) {
            // Nothing in this method stores into interstitialAd, so each attach starts a new load
            // for as long as it stays null.
            val loader = InterstitialAdLoader(context).apply {
                setAdLoadListener(AdLoadHandler(7))
            }
            loader.loadAd(
                AdRequestConfiguration.Builder("YOUR_INTERSTITIAL_AD_UNIT_ID").build()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken once per process from the first fragment's configuration; later configuration
        // changes do not update it.
        if (locale == null) locale = resources.configuration.locales[0]
        // shareLauncher is registered only once per instance, while wifiSettingsLauncher is
        // re-registered on every onCreate.
        if (shareLauncher == null) {
            // Registration here, in onCreate, comes before the fragment is started, which
            // registerForActivityResult requires.
            shareLauncher = registerForActivityResult(ActivityResultContract(3), LauncherResultCallback(this, 0))
        }

        // The launcher returned here is not kept, but its callback stays registered with the
        // fragment.
        registerForActivityResult(ActivityResultContract(1), LauncherResultCallback(this, 1))
        // Replaced on every onCreate with a new registration under contract 3.
        wifiSettingsLauncher = registerForActivityResult(ActivityResultContract(3), WifiSettingsResultCallback(this))
    }


    /**
     * Default hooks do nothing; subclasses override the ones they need.
     */
    open fun showMessage(message: String) {}

    open fun onPermissionsResult() {}
    open fun onConnected() {}
    open fun onWhatsAppChosen() {}  // allow overriding

    // internet check
    fun enqueueInternetCheck() {
        // The message is shown before the work is enqueued.
        showMessage(getString(R.string.checking_internet))

        val request =
            OneTimeWorkRequest.Builder(CheckInternet::class.java).build()
        // The request is enqueued once; the code below only watches its state.
        androidx.work.impl.WorkManagerImpl.getInstance(getHostContext()).enqueue(request)

        // observe the work info of the enqueued request through a mediator source
        val workManager = androidx.work.impl.WorkManagerImpl.getInstance(getHostContext())
        val requestId = request.id
        val workSpecQueries = workManager.workDatabase.workSpecDao()
        // A single id means one placeholder: for ids.size 1 the query ends in "IN (?)".
        val ids = Collections.singletonList(requestId.toString())
        val builder = StringBuilder()
        builder.append("SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN (")
        androidx.room.util.StringUtil.appendPlaceholders(builder, ids.size)
        val query = builder.append(")").toString()
        val tracker = workSpecQueries.database.invalidationTracker
        // A change in any of these tables makes the live data run the query again while it is
        // active.
        val tableNames = arrayOf("WorkTag", "WorkProgress", "workspec")
        val callable = WorkQueryCallable(query, ids, workSpecQueries, 1)
        // Validation fails for a table name the database does not know, before any live data is
        // built.
        tracker.implementation.validateTableNames(tableNames)
        val container = tracker.invalidationLiveDataContainer
        // Runs the callable on the tracker's database each time the listed tables change while it
        // is observed.
        val trackingLiveData = RoomTrackingLiveData(
            container.database as WorkDatabase_Impl, container, tableNames, callable
        )
        val mapper = IndexedMapper(11)
        val taskRunner = workManager.workTaskExecutor
        val lock = Any()
        val mediator = MediatorLiveData<Any?>()
        // The mediator gets a new, empty source map, so the tracking data is its only source.
        val sources = SafeIterableMap()
        mediator.mSources = sources
        val mappingObserver = MappingObserver(taskRunner, lock, mapper, mediator)
        val source = Source(trackingLiveData, mappingObserver)
        // Works like putIfAbsent: an existing entry keeps its value and returns it, otherwise a
        // new entry is appended.
        val existing = sources.get(trackingLiveData)
        val previous: Any?
        if (existing != null) {
            previous = existing.mValue
        } else {
            val entry = Entry(trackingLiveData, source)
            sources.mSize++
            val last = sources.mEnd
            // In an empty map the new entry becomes both start and end.
            if (last == null) {
                sources.mStart = entry
                sources.mEnd = entry
            } else {
                // Otherwise the entry is linked after the old tail in both directions and becomes
                // the new end.
                last.mNext = entry
                entry.mPrevious = last
                sources.mEnd = entry
            }
            previous = null
        }
        val previousSource = previous as Source<*>?
        if (previousSource != null && previousSource.mObserver != mappingObserver) {
            throw IllegalArgumentException("This source was already added with the different observer")
        }
        // Only a newly added source is started here, and only when mediator.mActiveCount is above zero.
        if (previousSource == null && mediator.mActiveCount > 0) {
            source.plug()
        }
        // viewLifecycleOwner requires the view to exist, so this must be called between
        // onCreateView and onDestroyView. Once that owner starts, the mediator becomes active and
        // its sources are plugged in.
        mediator.observe(viewLifecycleOwner, WorkStateObserver(this))
    }

    fun showWhatsAppChooser() {
        // Title, message and the neutral and negative buttons are written straight into the
        // builder params; only the positive button goes through the setter.
        val builder = MaterialAlertDialogBuilder(hostActivity)
        val params = builder.params
        params.title = "Choose WhatsApp to use"
        params.message = "this helps open the appropriate app for you"
        // Listener code 0 is for WhatsApp and code 1 for WhatsApp Business.
        builder.setPositiveButton("WhatsApp", BaseAdDialogClickListener(this, 0))
        val businessListener = BaseAdDialogClickListener(this, 1)
        params.neutralButtonText = "WhatsApp Business"
        params.neutralButtonListener = businessListener
        val cancelText = getString(android.R.string.cancel)
        // Cancel uses a separate dismiss listener, code 1.
        val cancelListener = DismissClickListener(1)
        params.negativeButtonText = cancelText
        params.negativeButtonListener = cancelListener
        builder.show()
    }

    /**
     * Loads nothing unless isAdded() is true. With inline set, an inline banner is capped at half the
     * screen height; otherwise a sticky banner is used. Width falls back to the screen width when
     * the container width is 0.
     */
    fun loadBanner(
        context: Context,
        container: FrameLayout,
        inline: Boolean
    ) {
        if (isAdded) {
            val banner = BannerAdView(getHostContext())
            // The listener is given the fragment, the banner and the container for the load
            // result.
            banner.setBannerAdEventListener(
                BannerLoadListener(
                    11, this, banner, container, false
                )
            )

            val dm = resources.displayMetrics
            if (inline) {
                // For example, heightPixels 2400 at density 3.0 gives 800 dp, so the inline banner
                // may be at most 400 dp tall.
                val screenHeightDp =
                    Math.round(dm.heightPixels / dm.density)
                // For example, a container width of 0 with widthPixels 1080 at density 3.0 gives
                // 360 dp.
                val adWidth = container.width.takeIf { it != 0 } ?: dm.widthPixels
                val adWidthDp = Math.round(adWidth / dm.density)
                val adSize = BannerAdSize.inlineSize(
                    context,
                    adWidthDp,
                    screenHeightDp / 2
                )
                banner.setAdSize(adSize)
                banner.setAdUnitId("YOUR_INLINE_BANNER_AD_UNIT_ID")
            } else {
                // Sticky banners use the same width rule but have no height limit.
                val adWidthDp = Math.round(
                    (container.width.takeIf { it != 0 } ?: dm.widthPixels) / dm.density
                )
                banner.setAdSize(
                    BannerAdSize.stickySize(context, adWidthDp)
                )
                banner.setAdUnitId("YOUR_STICKY_BANNER_AD_UNIT_ID")
            }
            // The load starts only after the size and unit id are set.
            banner.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Does nothing when isAdded() is false or no interstitial has been stored.
     */
    fun showInterstitial() {
        if (isAdded) {
            // The stored ad is shown on hostActivity, which is null when the fragment was not
            // attached to a FragmentActivity.
            interstitialAd?.show(hostActivity)
        }
    }

    companion object {
        /**
         * Set once by the first attach and reused by every later instance.
         */
        @JvmField var database: SavedFilesDatabase? = null
        /**
         * Reassigned to the wrapper singleton on each hasMessage call that gets this far.
         */
        @JvmField var messages: MessageWrapper? = null
        @JvmField var useWhatsAppBusiness = false
        /**
         * Set only by the first onCreate in the process.
         */
        @JvmField var locale: Locale? = null
        /**
         * Read here, but nothing in this class assigns it.
         */
        @JvmField var interstitialAd: InterstitialAd? = null
    }

    /**
     * Returns true only if isAdded() holds and one random row of simplelove has a non-empty message. Any
     * exception returns false, including getString on an empty result.
     */
    fun hasMessage(): Boolean {
        return try {
            if (!isAdded) return false
            val context = getHostContext()
            // Double-checked under the class lock, so only one helper is created.
            if (MessageDatabaseHelper.instance == null) {
                synchronized(MessageDatabaseHelper::class.java) {
                    if (MessageDatabaseHelper.instance == null) {
                        MessageDatabaseHelper.instance = MessageDatabaseHelper(context, 0)
                    }
                }
            }
            // The wrapper is built on the helper's database and created only once, in the same
            // way.
            val helperDatabase = MessageDatabaseHelper.instance.database
            if (MessageWrapper.instance == null) {
                synchronized(MessageWrapper::class.java) {
                    if (MessageWrapper.instance == null) {
                        MessageWrapper.instance = MessageWrapper(0, helperDatabase)
                    }
                }
            }
            val wrapper = MessageWrapper.instance
            messages = wrapper
            val db = wrapper.database
            // The query orders rows by RANDOM() with a limit of "1", so it returns at most one
            // row.
            val cursor: Cursor? = db.query(
                "simplelove",
                arrayOf("message"),
                null,
                null,
                null,
                null,
                "RANDOM()",
                "1"
            )
            val message: String? = if (cursor != null) {
                // Closed also when the table is empty and getString throws.
                cursor.use {
                    // The moveToFirst result is not checked, so an empty table surfaces as an
                    // exception from getString.
                    it.moveToFirst()
                    it.getString(0)
                }.takeIf { it.isNotEmpty() }
            } else {
                null
            }
            // True only for a message that is neither null nor empty.
            !message.isNullOrEmpty()
        } catch (e: Exception) {
            false
        }
    }

    // helpers
    fun getHostContext(): Context =
        hostActivity ?: requireContext()
}
