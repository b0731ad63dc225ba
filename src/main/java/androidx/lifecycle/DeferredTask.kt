/*
 * Packs many small posted callbacks into one Runnable class: the int kind picks the body, and
 * target is cast to whatever that body needs. The bodies are independent and share no state with
 * one another. Each reads and writes only its target and, for a few kinds, static fields of other
 * classes such as BaseAdFragment.messages and StyledTextGenerator.fontStyles. Kinds 0 to 3 and 20
 * to 22 drive library widgets and lifecycle, and kinds 24 to 28 update this app's screens. Any
 * other kind uploads cached usage stats from the preferences of a PendingStatsHolder.
 */
package androidx.lifecycle

import activity.DeferredRunnableHolder
import activity.ScheduledTask
import app.ui.list.ContentAdapter
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.BaseAdDialogClickListener
import app.ui.BaseAdFragment
import app.ui.StyledTextGenerator
import app.network.HttpCallExecutor
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.gk.stylishqr.fragments.FStyles
import com.gk.stylishqr.fragments.HomeF
import com.gk.stylishqr.fragments.SavedStatusFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior.StateSettlingTracker
import com.google.android.material.textfield.ClearTextEndIconDelegate
import com.google.android.material.textfield.DropdownMenuEndIconDelegate
import com.google.android.material.textfield.TextInputLayout
import com.journeyapps.barcodescanner.BarcodeView
import com.my.tracker.obfuscated.m2_2
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout
import flag.ToggleFlag
import app.http.HttpClientHolder
import http.JsonRequestBody
import kitet.social.tool.R
import media.MediaTypes
import com.google.firebase.crashlytics.internal.metadata.KeysMap
import com.google.firebase.crashlytics.internal.metadata.MetaDataStore
import com.google.firebase.crashlytics.internal.metadata.UserMetadata.SerializeableKeysMap
import app.dispatch.HttpCall
import org.json.JSONArray
import http.HttpRequestBuilder
import scanner.BarcodeViewHelper
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import wrap.ObjectWrapper
import app.wrap.PendingStatsHolder
import java.util.Collections
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/** Runs one of several deferred tasks, selected by [kind], on the object [target]. */
class DeferredTask(@JvmField val kind: Int, @JvmField val target: Any) : Runnable {
    /**
     * The task is picked by kind. Each value expects its own type in target, and a mismatch throws
     * ClassCastException.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // ProcessLifecycleOwner keeps this body as delayedPauseRunnable, and
                // activityResumed removes it from the handler. So it runs only if no resume
                // cancelled it first, and the counters are read at the moment it runs.
                val owner = target as ProcessLifecycleOwner
                val registry = owner.registry
                // The pause is only dispatched if no activity was resumed again before this task
                // ran.
                if (owner.resumedCounter == 0) {
                    // Setting pauseSent makes the next activityResumed dispatch ON_RESUME rather
                    // than only cancelling a pending pause.
                    owner.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP follows ON_PAUSE and needs pauseSent set, so stop is never dispatched without a
                // prior pause.
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    // One activity that is started but not resumed keeps startedCounter above
                    // zero, so ON_PAUSE is sent without ON_STOP.
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.stopSent = true
                }
            }
            1 -> {
                // Each run moves the sheet one step. While continueSettling reports more motion,
                // the tracker schedules this body again; once motion ends, the settling state is
                // replaced by the target state.
                val tracker = target as StateSettlingTracker
                // This flag is cleared first so that continueSettlingToState can post this task again while
                // settling goes on.
                tracker.isContinueSettlingRunnablePosted = false
                val behavior = tracker.behavior as SideSheetBehavior<*>
                val dragHelper = behavior.viewDragHelper
                // A null drag helper skips straight to the state check below.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    tracker.continueSettlingToState(tracker.targetState)
                } else if (behavior.state == SideSheetBehavior.STATE_SETTLING) {
                    behavior.setStateInternal(tracker.targetState)
                }
            }
            2 -> (target as ViewPagerFixedSizeLayout).requestLayout()
            3 -> {
                val writer = target as SerializeableKeysMap
                (writer.queuedSerializer as AtomicReference<Any?>).set(null)
                // keys stays null unless the map was marked as changed.
                var keys: Map<String, String>? = null
                // The writer's lock is always taken before the map's own lock, never the other way
                // round.
                synchronized(writer) {
                    // Only a marked reference is written. Clearing the mark under the same lock
                    // keeps one change from being written twice.
                    if ((writer.map as AtomicMarkableReference<KeysMap>).isMarked) {
                        val keysMap = (writer.map as AtomicMarkableReference<KeysMap>).reference
                        synchronized(keysMap) {
                            // The entries are copied under the map's lock, so the write below sees
                            // a fixed snapshot.
                            keys = Collections.unmodifiableMap(HashMap(keysMap.keys))
                        }
                        val keysReference = writer.map as AtomicMarkableReference<KeysMap>
                        // The same KeysMap stays in place; only its mark is cleared.
                        keysReference.set(keysReference.reference, false)
                    }
                }
                val snapshot = keys
                // The store write runs outside both locks. Nothing is written when there was no
                // marked change.
                if (snapshot != null) {
                    val owner = writer.userMetadata as UserMetadata
                    (owner.metaDataStore as MetaDataStore).writeKeyData(owner.sessionIdentifier as String, snapshot, writer.isInternal)
                }
            }
            // Kinds 4 to 17 only pass the target to one method of an ad or tracking library and do
            // nothing else here.
            4 -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity)
            5 -> MessagingServiceImpl.d(target as CommunicatorMessageImpl)
            6 -> MaxAdViewImpl.i(target as MaxAdViewImpl)
            7 -> MaxFullscreenAdImpl.i(target as MaxFullscreenAdImpl)
            8 -> MaxFullscreenAdImpl.b_2.e(target as MaxFullscreenAdImpl.b_2)
            9 -> com.applovin.impl.sdk.b_2.a(target as com.applovin.impl.sdk.b_2)
            10 -> com.applovin.impl.sdk.f_2.a(target as com.applovin.impl.sdk.f_2)
            11 -> com.applovin.impl.sdk.k.b(target as com.applovin.impl.sdk.k)
            12 -> com.applovin.impl.sdk.network.b_2.d(target as com.applovin.impl.sdk.network.b_2)
            13 -> MaxNativeAdView.c(target as MaxNativeAdView)
            14 -> MaxAdPlacer.c(target as MaxAdPlacer)
            15 -> com.my.tracker.obfuscated.e_2.a(target as com.my.tracker.obfuscated.e_2)
            16 -> (target as m2_2).a()
            17 -> (target as com.my.tracker.obfuscated.v0_2).a()
            18 -> {
                val holder = target as DeferredRunnableHolder
                // A null pendingRunnable makes this a no-op, so running the task twice runs the
                // pending work once.
                val pending = holder.pendingRunnable
                if (pending != null) {
                    // If run throws, pendingRunnable stays set. It is cleared only after a
                    // successful run.
                    pending.run()
                    holder.pendingRunnable = null
                }
            }
            19 -> ScheduledTask.execute(target as ScheduledTask)
            20 -> (target as ClearTextEndIconDelegate).animateIcon(true)
            21 -> {
                val delegate = target as DropdownMenuEndIconDelegate
                // The popup state is saved so later events can compare against it.
                val popupShowing = delegate.autoCompleteTextView.isPopupShowing
                // The end icon's checked state follows whether the dropdown popup is open when
                // this runs.
                delegate.setEndIconChecked(popupShowing)
                delegate.dropdownPopupDirty = popupShowing
            }
            22 -> (target as TextInputLayout).inputFrame.requestLayout()
            23 -> {
                val toggle = target as ToggleFlag
                val active = toggle.active
                // Active stays true only when it was true and no reset was requested. Otherwise it
                // becomes false, so this never turns it on.
                toggle.active = if (active && toggle.resetRequested || !active) false else true
            }
            24 -> {
                // The dialog offers two ways out: the settings button gets
                // BaseAdDialogClickListener kind 2, and the retry button gets kind 3.
                val fragment = target as BaseAdFragment
                try {
                    val context = fragment.requireContext()
                    val builder = MaterialAlertDialogBuilder(context)
                    val params = builder.params
                    // The dialog cannot be dismissed, so the user must pick settings or retry.
                    params.cancelable = false
                    params.title = fragment.getString(R.string.connection_issue)
                    params.message = fragment.getString(R.string.ensure_connection)
                    builder.setPositiveButton(fragment.getString(R.string.settings), BaseAdDialogClickListener(fragment, 2))
                    val retryText = fragment.getString(R.string.retry)
                    val retryListener = BaseAdDialogClickListener(fragment, 3)
                    // Retry is written straight into the builder's params as the negative button
                    // rather than through setNegativeButton.
                    params.negativeButtonText = retryText
                    params.negativeButtonListener = retryListener
                    builder.show()
                } catch (e: Exception) {
                    // The dialog cannot be shown (e.g. fragment detached); ignore.
                }
            }
            25 -> {
                // updateFavorites runs on every execution, even when the catalog was already
                // loaded, so favourite marks are refreshed each time.
                val styles = target as FStyles
                val fonts = StyledTextGenerator.fontStyles
                // Both lists load only while the catalog is empty, so repeated runs don't reload
                // them.
                if (fonts.isEmpty()) {
                    styles.loadFontsFromAsset("font_list_keyboard_en.json")
                    styles.loadFontsFromAsset("font_list_keyboard_language.json")
                }
                styles.updateFavorites(fonts)
            }
            26 -> {
                val home = target as HomeF
                // Without a database nothing changes, and the category row keeps its current
                // visibility.
                if (BaseAdFragment.messages != null) {
                    home.binding.messagesCL.visibility = View.VISIBLE
                    val categoryList = home.binding.messagesRcy
                    categoryList.layoutManager = LinearLayoutManager(home.requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    val database = BaseAdFragment.messages!!
                    val categories = ArrayList<String>()
                    // distinct is true and the order is RANDOM(), so each category appears once,
                    // in a new random order on each run: rows A, B, A may give B, A.
                    val cursor = database.database
                        .query(true, "simplelove", arrayOf("category"), null, null, null, null, "RANDOM()", null)
                    // A null cursor leaves the list empty, and the adapter is still set.
                    if (cursor != null) {
                        // On an empty result moveToFirst fails and isAfterLast is already true, so
                        // the loop does not run.
                        cursor.moveToFirst()
                        while (!cursor.isAfterLast) {
                            categories.add(cursor.getString(0))
                            cursor.moveToNext()
                        }
                        cursor.close()
                    }
                    val requestManager = com.bumptech.glide.Glide.with(home.requireContext())
                    // The Glide request manager is tied to the fragment's context, and
                    // ContentAdapter is built with kind 0 for this row.
                    categoryList.adapter = ContentAdapter(categories, requestManager, home, 0)
                }
            }
            27 -> {
                val saved = target as SavedStatusFragment
                // loadStatuses runs before refreshList, so the refresh sees the statuses just
                // loaded.
                saved.loadStatuses()
                saved.refreshList()
                // Loading is cleared before the list is shown.
                saved.loading = false
                saved.showList()
            }
            // The BarcodeView arrives wrapped: target is an ObjectWrapper whose value is the view.
            28 -> BarcodeViewHelper.resumeView((target as ObjectWrapper).value as BarcodeView)
            else -> {
                val prefs = (target as PendingStatsHolder).prefs
                try {
                    // A new HttpClientHolder is made on every run and shared by all the requests
                    // of that run.
                    val client = HttpClientHolder()
                    // With no stored value, the default "[]" gives an empty array, and the
                    // preference is not rewritten.
                    val pending = prefs.getString("pending_stats", "[]")
                    // The stored string must parse as a JSON array. Anything else throws and is
                    // caught below, and the string stays stored.
                    val array = JSONArray(pending)
                    if (array.length() != 0) {
                        // Only entries that got a server error are kept. Successful ones drop out
                        // when the preference is rewritten.
                        val failed = JSONArray()
                        for (index in 0 until array.length()) {
                            // getJSONObject throws if an entry is not an object; the outer catch
                            // then keeps the whole stored array.
                            val stat = array.getJSONObject(index)
                            val json = stat.toString()
                            // Each entry is posted on its own, with its JSON text as the body.
                            val body = JsonRequestBody.create(json, MediaTypes.parse("application/json; charset=utf-8"))
                            val requestBuilder = HttpRequestBuilder(8)
                            requestBuilder.url("https://api.example/mine/users/daily_stats.php")
                            requestBuilder.method("POST", body)
                            val request = HttpCall(requestBuilder)
                            val response = HttpCallExecutor(client, request).execute()
                            // use closes the response on every path.
                            response.use {
                                if (response.successful) {
                                    // getString throws if activity_date is missing. That ends the
                                    // loop through the outer catch, after this entry was already
                                    // sent.
                                    Log.d("PushUsage", "Sent stats for " + stat.getString("activity_date"))
                                } else {
                                    Log.e(
                                        "PushUsage",
                                        "Server error for " + stat.getString("activity_date") + ": " + response.code
                                    )
                                    failed.put(stat)
                                }
                            }
                        }
                        // For example, three pending entries where only the second gets a server
                        // error leave a stored array holding just the second. If none fail, "[]"
                        // is written.
                        prefs.edit().putString("pending_stats", failed.toString()).apply()
                    }
                } catch (e: Exception) {
                    // An exception skips the rewrite. The whole stored array, including entries
                    // already sent, stays for the next run.
                    Log.e("PushUsage", "Failed to push cached stats: " + e.message)
                }
            }
        }
    }
}
