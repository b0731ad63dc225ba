/*
 * Carries a target object, an opcode and an argument, and run() casts the target and argument to
 * the types that opcode expects, then hands them to one routine. The opcode is a val, so an
 * instance performs the same action every time it runs. Any opcode outside 0 to 28 falls into the
 * else branch, which schedules a QueuedEvent. Many branches forward directly to another class. The
 * companion's private helpers refresh fragment lists and adapters, build the scanner result
 * intent, send stats, request an upload and activate an experiment. A target or argument of the
 * wrong type fails with ClassCastException.
 */
package app.dispatch

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView

import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.utils.SerialExecutorImpl

import com.gk.stylishqr.data.StatusModel
import com.gk.stylishqr.fragments.FDecoration
import com.gk.stylishqr.fragments.FStyles
import com.gk.stylishqr.fragments.FullImageViewF
import com.gk.stylishqr.fragments.SavedStatusFragment
import com.gk.stylishqr.fragments.Wallpapers2Fragment
import com.google.android.datatransport.Priority
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.abt.AbtException
import com.google.zxing.ResultMetadataType

import app.ui.BaseAdFragment
import app.ui.StatusShareFragment
import app.handlers.DismissClickListener
import loading.LoadingBinding
import app.data.ScanCallback
import app.delivery.DeliveryRuntime
import app.delivery.TransportTarget
import app.experiments.ExperimentInfo
import app.handling.MessageHandler
import app.http.HttpClientHolder
import app.jobs.QueuedEvent
import app.media.MediaListListener
import app.messaging.ExperimentUpdater
import app.network.HttpCallExecutor
import app.payload.ExperimentData
import app.pending.PendingCall
import app.reports.ReportQueue
import app.scanner.ScanResult
import scanner.ScannerController
import app.scheduling.EventScheduler

import io.appmetrica.analytics.impl.J0
import io.appmetrica.analytics.impl.Kb
import io.appmetrica.analytics.impl.V
import io.appmetrica.analytics.impl.jd_2
import io.appmetrica.analytics.impl.mg_2
import io.appmetrica.analytics.impl.ng_2
import io.appmetrica.analytics.impl.xg
import io.appmetrica.analytics.plugins.PluginErrorDetails

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections
import java.util.ConcurrentModificationException
import java.util.Date
import java.util.concurrent.CountDownLatch

import kitet.social.tool.R

import org.json.JSONObject

/**
 * Runs one of several deferred actions, selected by [opcode], on [target] with [argument].
 */
class TaskDispatcher(val target: Any?, val opcode: Int, val argument: Any?) : java.lang.Runnable {
    /**
     * Each branch relies on a fixed pair of casts, so whoever builds the dispatcher must pair each
     * opcode with a target and argument of the matching types.
     */
    override fun run() {
        when (opcode) {
            0 -> (target as com.google.firebase.crashlytics.internal.common.a_2).c(argument as String, false)
            1 -> {
                // Opcode 1 passes the list to the listener stored on the PendingCall, together
                // with that call's key. The list elements are not type-checked here.
                val call = target as PendingCall
                val items = argument as List<*>
                (call.listener as MediaListListener).onList(call.key as String, items)
            }

            // Opcodes 2 through 8 only cast the two objects and call a static method on the named
            // class, so their effect is decided there.
            2 -> com.applovin.adview.AppLovinFullscreenActivity.b(
                target as com.applovin.adview.AppLovinFullscreenActivity, argument as Long
            )

            3 -> com.applovin.impl.adview.a_2.a(target as com.applovin.impl.adview.a_2, argument as MotionEvent)
            4 -> com.applovin.impl.adview.a_2.t(target as com.applovin.impl.adview.a_2, argument as WebView)
            5 -> com.applovin.impl.adview.a_2.n(target as com.applovin.impl.adview.a_2, argument as com.applovin.sdk.AppLovinAd)
            6 -> com.applovin.impl.sdk.nativeAd.b_2.e(
                target as com.applovin.impl.sdk.nativeAd.b_2, argument as com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
            )

            7 -> com.applovin.impl.sdk.utils.ImageViewUtils.b(target as ImageView, argument as Bitmap)
            8 -> com.applovin.mediation.adapters.AppLovinAdapterAdViewListener.a(
                target as com.applovin.mediation.adapters.AppLovinAdapterAdViewListener, argument as com.applovin.sdk.AppLovinAd
            )

            // Opcode 9 sets a three-line error on the watcher's text layout. The lines are the
            // invalid-format message, the usage line containing the rejected input, and an example
            // made by formatting today's UTC date with the watcher's dateFormat.
            9 -> {
                val formatter = target as com.google.android.material.datepicker.DateFormatTextWatcher
                val input = argument as String
                val layout = formatter.textInputLayout
                val dateFormat = formatter.dateFormat
                val context = layout.context
                val invalidFormat = context.getString(R.string.mtrl_picker_invalid_format)
                val useFormat = context.getString(R.string.mtrl_picker_invalid_format_use)
                val useMessage = String.format(useFormat, input.replace(' ', '\u00a0'))
                val exampleFormat = context.getString(R.string.mtrl_picker_invalid_format_example)
                val example = dateFormat.format(
                    Date(com.google.android.material.datepicker.UtcDates.getTodayCalendar().timeInMillis)
                ).replace(' ', '\u00a0')
                layout.error = invalidFormat + "\n" + useMessage + "\n" + String.format(exampleFormat, example)
                val selectorField = formatter as com.google.android.material.datepicker.z_2
                selectorField.k.error
                selectorField.j.onIncompleteSelectionChanged()
            }

            // Opcode 10 forwards the activity and its back-press dispatcher to ComponentActivity's
            // static accessor.
            10 -> androidx.activity.ComponentActivity.`_access$addObserverForBackInvoker`(
                target as androidx.activity.ComponentActivity, argument as androidx.activity.OnBackPressedDispatcher
            )

            // Opcodes 11 to 20 call the companion helpers below with the target and argument
            // already cast.
            11 -> updateExperiment(target as ExperimentUpdater, argument as ExperimentData)
            12 -> applyDecorations(target as FDecoration, argument as String)
            13 -> showStyles(target as FStyles, argument as ArrayList<*>)
            14 -> showImages(target as FullImageViewF, argument as ArrayList<*>)
            15 -> deleteStatuses(target as StatusShareFragment, argument as ArrayList<*>)
            16 -> showSavedStatuses(target as SavedStatusFragment, argument as ArrayList<*>)
            17 -> showWallpapers(target as Wallpapers2Fragment, argument as ArrayList<*>)
            18 -> returnScanResult(target as ScanCallback, argument as ScanResult)
            19 -> pushStats(target as HttpClientHolder, argument as HttpCall)
            20 -> requestUpload(target as ReportQueue, argument as CountDownLatch)
            // The finally block calls scheduleNext() even when the task throws, so the queue keeps
            // advancing. The exception still propagates after that.
            21 -> {
                val serialExecutor = target as SerialExecutorImpl
                val task = argument as Runnable
                try {
                    task.run()
                } finally {
                    serialExecutor.scheduleNext()
                }
            }

            22 -> {
                val processor = target as Processor
                val event = argument as WorkGenerationalId
                synchronized(processor.mLock) {
                    // Listeners are iterated while holding processor.mLock. Code that changes the
                    // list under the same lock cannot interleave. Every listener receives false as
                    // the second argument.
                    for (listener in processor.mOuterListeners) (listener as ExecutionListener).onExecuted(event, false)
                }
            }

            // Opcodes 23 to 27 only cast and forward. Opcode 26 calls mg_2.a with an ng_2 target,
            // and 27 calls ng_2.b with an xg target.
            23 -> J0.a(target as J0, argument as PluginErrorDetails)
            24 -> Kb.a(target as Kb, argument as V)
            25 -> jd_2.a(target as jd_2, argument as List<*>)
            26 -> mg_2.a(target as ng_2, argument as xg)
            27 -> ng_2.b(target as xg, argument as Throwable)
            // Opcode 28 does the same work as opcode 21 with the roles swapped: the task is the
            // target and the executor is the argument. scheduleNext() still runs in finally.
            28 -> {
                val task = target as Runnable
                val serialExecutor = argument as SerialExecutorImpl
                try {
                    task.run()
                } finally {
                    serialExecutor.scheduleNext()
                }
            }

            else -> {
                // Every unmatched opcode, including negative values and anything above 28, ends up
                // here. The event is passed to the handler's scheduler with 3 as the second
                // argument.
                val messageHandler = target as MessageHandler
                val event = argument as QueuedEvent
                (messageHandler.scheduler as EventScheduler).schedule(event, 3)
            }
        }
    }

    companion object {
        /**
         * Asks the delivery runtime's uploader to upload the queue's transport target at HIGHEST
         * priority, with 1 as the second argument. Any Exception from building the target or from
         * the upload call is swallowed.
         */
        private fun requestUpload(reportQueue: ReportQueue, latchObject: CountDownLatch) {
            try {
                val transport = reportQueue.transport
                val task = (transport.context as TransportTarget).withPriority(Priority.HIGHEST)

                DeliveryRuntime.getInstance().uploader.upload(task, 1)
            } catch (ignored: Exception) {
            }
            // The countDown sits outside the try, so a thread waiting on the latch is released
            // whether or not the upload call threw.
            latchObject.countDown()
        }

        /**
         * Executes the HTTP call synchronously and logs either the server's status code or
         * success. The use block closes the response after logging. Any Exception, including one
         * from execute(), is logged and does not reach the caller.
         */
        private fun pushStats(clientHolder: HttpClientHolder, callPayload: HttpCall) {
            try {
                HttpCallExecutor(clientHolder, callPayload).execute().use { response ->
                    if (!response.successful) {
                        Log.e("PushUsage", "Server error: ${response.code}")
                    } else {
                        Log.d("PushUsage", "Token updated successfully.")
                    }
                }
            } catch (ex: Exception) {
                Log.e("PushUsage", "Failed to push stats: ${ex.message}")
            }
        }

        /**
         * Packs a decoded barcode into a SCAN intent, sets that intent as the scanner activity's
         * RESULT_OK result, and finishes the host. When saveImage is true, the frame is first
         * written to a JPEG in the cache directory, and its path is added as an extra.
         */
        private fun returnScanResult(capture: ScanCallback, res: ScanResult) {
            val barcode = res.barcode
            val host = capture.session as ScannerController
            val captureActivity = host.activity

            var barcodeImageUri: String? = null
            if (host.saveImage) {
                // The frame bytes are wrapped as a YuvImage in the frame's own format and
                // compressed to JPEG at quality 90 so that BitmapFactory can decode them.
                // inSampleSize 2 halves each side, so a 1920x1080 frame decodes to 960x540.
                val wrapper = res.frame.image
                val rotation = res.frame.rotation

                val imageRect = Rect(0, 0, wrapper.width, wrapper.height)
                val yuvImage = YuvImage(wrapper.bytes, res.frame.format, wrapper.width, wrapper.height, null)
                val stream = ByteArrayOutputStream()
                yuvImage.compressToJpeg(imageRect, 90, stream)
                val imageBytes = stream.toByteArray()
                val options = BitmapFactory.Options().apply { inSampleSize = 2 }
                var bitmap =
                    BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size, options)
                // Rotation is applied after downsampling and produces a new bitmap. A rotation of
                // 90 turns a 960x540 bitmap into 540x960, while 0 keeps the decoded bitmap as is.
                if (rotation != 0) {
                    val matrix = Matrix()
                    matrix.postRotate(rotation.toFloat())
                    bitmap = Bitmap.createBitmap(
                        bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false
                    )
                }
                // An IOException while creating or writing the temp file is only logged.
                // barcodeImageUri then stays null, so the image path extra is left out, but the
                // rest of the result is still delivered.
                try {
                    val tempFile = File.createTempFile(
                        "barcodeimage", ".jpg", captureActivity.cacheDir
                    )
                    val outputStream = FileOutputStream(tempFile)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    outputStream.close()
                    barcodeImageUri = tempFile.absolutePath
                } catch (e: IOException) {
                    Log.w(
                        "h", "Unable to create temporary file and store bitmap! $e"
                    )
                }
            }

            val intent = Intent("com.google.zxing.client.android.SCAN")
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
            intent.putExtra("SCAN_RESULT", barcode.text)
            intent.putExtra("SCAN_RESULT_FORMAT", barcode.format.toString())
            val rawBytes = barcode.rawBytes
            // Raw bytes are added only when they are present and non-empty.
            if (rawBytes != null && rawBytes.size > 0) {
                intent.putExtra("SCAN_RESULT_BYTES", rawBytes)
            }

            val metadata = barcode.metadata
            // A null metadata map skips every metadata extra. Otherwise, each remaining metadata
            // extra below is added only when its entry is present.
            metadata?.let {
                if (it.containsKey(ResultMetadataType.UPC_EAN_EXTENSION)) {
                    intent.putExtra(
                        "SCAN_RESULT_UPC_EAN_EXTENSION",
                        it[ResultMetadataType.UPC_EAN_EXTENSION].toString()
                    )
                }
                val rotation = it[ResultMetadataType.ORIENTATION] as Number?
                rotation?.let { rotationValue ->
                    intent.putExtra(
                        "SCAN_RESULT_ORIENTATION", rotationValue.toInt()
                    )
                }
                val ecLevel = it[ResultMetadataType.ERROR_CORRECTION_LEVEL] as String?
                ecLevel?.let { ec ->
                    intent.putExtra(
                        "SCAN_RESULT_ERROR_CORRECTION_LEVEL", ec
                    )
                }
                // Segments are numbered from 0 in iteration order. Two segments give the keys
                // SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                val byteSegments = it[ResultMetadataType.BYTE_SEGMENTS] as Iterable<*>?
                byteSegments?.let { segments ->
                    var i = 0
                    for (seg in segments as Iterable<ByteArray>) {
                        intent.putExtra(
                            "SCAN_RESULT_BYTE_SEGMENTS_$i", seg
                        )
                        i++
                    }
                }
            }

            barcodeImageUri?.let {
                intent.putExtra(
                    "SCAN_RESULT_IMAGE_PATH", it
                )
            }
            // The result is set on the capture activity before the host finishes, so the finished
            // screen returns this intent.
            captureActivity.setResult(Activity.RESULT_OK, intent)
            host.finish()
        }

        /**
         * Hides the loading view, replaces the fragment's wallpaper list with the result, and
         * shuffles it in place, so each load shows a new order. The adapter is notified only when
         * it is not null.
         */
        private fun showWallpapers(wallpapers2Fragment: Wallpapers2Fragment, result: ArrayList<*>) {
            val lb = wallpapers2Fragment.binding.progress
            lb.container.visibility = View.GONE

            val wallpapers = wallpapers2Fragment.wallpapers
            wallpapers.clear()
            wallpapers.addAll(result)
            wallpapers.shuffle()

            wallpapers2Fragment.adapter?.notifyDataSetChanged()
        }

        /**
         * The list is replaced and loading is cleared before the isAdded and binding check. The
         * fragment therefore keeps the new data even when no view is updated.
         */
        private fun showSavedStatuses(savedStatusFragment: SavedStatusFragment, result: ArrayList<*>) {
            val statuses = savedStatusFragment.statuses
            statuses.clear()
            statuses.addAll(result as ArrayList<StatusModel>)

            savedStatusFragment.loading = false
            val binding = savedStatusFragment.binding

            // No view changes happen while isAdded() is false or the binding is null.
            if (!(savedStatusFragment.isAdded && binding != null)) return

            // An empty list hides the swipe-refresh area and shows the empty-state root, and a
            // non-empty list does the reverse.
            if (statuses.isEmpty()) {
                binding.swipeRefresh.visibility = View.GONE
                binding.emptyState.emptyRoot.visibility = View.VISIBLE
            } else {
                binding.swipeRefresh.visibility = View.VISIBLE
                binding.emptyState.emptyRoot.visibility = View.GONE
            }

            savedStatusFragment.adapter.notifyDataSetChanged()
            // isRefreshing is reset only when it is true.
            if (binding.swipeRefresh.isRefreshing) {
                binding.swipeRefresh.isRefreshing = false
            }
            binding.progress.container.visibility = View.GONE
            // The subtitle uses BaseAdFragment.locale, for example "3 saved items".
            binding.toolbar.subtitle = String.format(BaseAdFragment.locale, "%d saved items", statuses.size)
        }

        /**
         * Each StatusModel's text is treated as a file path. The database row whose saved_uri
         * equals that path is removed only when the file existed and delete() returned true. A
         * missing file or a failed delete therefore leaves its row in place.
         */
        private fun deleteStatuses(statusShareFragment: StatusShareFragment, result: ArrayList<*>) {
            // Nothing is deleted and no reload happens while isAdded() is false.
            if (!statusShareFragment.isAdded) return

            for (statusModel in result) {
                val uri = File((statusModel as StatusModel).text)
                if (uri.exists()) {
                    if (uri.delete()) {
                        // The !! throws NullPointerException when BaseAdFragment.database is null,
                        // and that stops the loop partway.
                        val savedDatabase = BaseAdFragment.database!!
                        savedDatabase.database.delete(
                            "saved", "saved_uri = ?", arrayOf(statusModel.text)
                        )
                    }
                }
            }
            // onDataChanged runs once after the loop, even when nothing was deleted.
            statusShareFragment.onDataChanged()
        }

        private fun showImages(viewF: FullImageViewF, result: ArrayList<*>) {
            val images = viewF.imageNames
            // An empty result leaves the current list and the loading view as they are. It shows a
            // dialog only when isAdded() is true.
            if (!result.isEmpty()) {
                val imgLayout = viewF.binding.progress
                imgLayout.container.visibility = View.GONE
                // The names are replaced and shuffled in place. Then the pager adapter, if
                // present, is notified and updatePageInfo refreshes the page display for the new
                // list.
                images.clear()
                images.addAll(result as ArrayList<String>)
                Collections.shuffle(images)

                viewF.pagerAdapter?.notifyDataSetChanged()
                viewF.updatePageInfo()
            } else {
                if (viewF.isAdded) {
                    // The dialog needs requireActivity(), which is why it is built only inside the
                    // isAdded check.
                    val dialog = MaterialAlertDialogBuilder(viewF.requireActivity())
                    val params = dialog.params
                    params.title = viewF.getString(R.string.oops)
                    params.message = viewF.getString(R.string.no_wallpapers_message)
                    dialog.setPositiveButton(
                        viewF.getString(android.R.string.ok),
                        DismissClickListener(6)
                    )
                    dialog.show()
                }
            }
        }

        private fun showStyles(styleF: FStyles, result: ArrayList<*>) {
            // Clears styledResults and rebuilds them through addStyleFromJson, one call per
            // JSONObject in the result. The recycler is then shown and the adapter notified,
            // whether or not the loop finished.
            val stylesAdapter = styleF.stylesAdapter
            val styles = styleF.styledResults
            styles.clear()

            // A ConcurrentModificationException, also from the list itself while the worker still
            // loads the fonts, ends this pass; the worker posts the whole list once it has loaded.
            // The loading view is still hidden.
            try {
                for (json in result) {
                    styleF.addStyleFromJson(json as JSONObject)
                }
            } catch (ignored: ConcurrentModificationException) {
            }

            styleF.binding.loadingBinding.container.visibility = View.GONE
            styleF.binding.recycler.visibility = View.VISIBLE
            stylesAdapter.notifyDataSetChanged()
        }

        /**
         * Wraps text between the decorations at the same index, with the right one first. With
         * rightDecorations[0] = "<<", leftDecorations[0] = ">>" and text "hi", the first item is
         * "<<hi>>". The loop runs over rightDecorations.size, so leftDecorations must have at
         * least as many entries, or the index read throws.
         */
        private fun applyDecorations(fDecoration: FDecoration, text: String) {
            val master = fDecoration.decorationItems
            master.clear()
            var i = 0
            while (i < FDecoration.rightDecorations.size) {
                master.add(FDecoration.rightDecorations[i] + text + FDecoration.leftDecorations[i])
                i++
            }
            fDecoration.decorationsAdapter.notifyDataSetChanged()
        }

        /**
         * Converts the experiment into an ExperimentInfo, checks that the registry is available
         * and that the map is valid, and then activates a one-element list built from that map.
         * Only AbtException is caught and logged.
         */
        private fun updateExperiment(manager: ExperimentUpdater, experiment: ExperimentData) {
            try {
                com.google.firebase.inappmessaging.internal.Logging.logd(
                    "Updating active experiment: " + experiment.toString()
                )
                val abt = manager.registry
                val experimentData = ExperimentInfo(
                    experiment.id(),
                    experiment.variant(),
                    experiment.triggerEvent(),
                    Date(experiment.startTimeMillis()),
                    experiment.triggerTimeout(),
                    experiment.timeToLive()
                )
                // An AbtException from ensureAvailable, validate, the conversion or setActive
                // jumps to the catch and skips the steps after it.
                abt.ensureAvailable()
                ExperimentInfo.validate(experimentData.toMap())
                val experiments = ArrayList<Any?>()
                val filteredData = experimentData.toMap()
                // triggerEvent is removed before the conversion, so the activated entry is built
                // without it, while validation above used the map from the first toMap call.
                filteredData.remove("triggerEvent")
                experiments.add(ExperimentInfo.toConnectorFormat(filteredData))
                abt.setActive(experiments)
            } catch (e: AbtException) {
                Log.e(
                    "FIAM.Headless",
                    "Unable to set experiment as active with ABT, missing analytics?\n" + e.message
                )
            }
        }
    }
}
