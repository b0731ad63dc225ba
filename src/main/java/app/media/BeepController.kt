package app.media

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.widget.ActionMenuView
import appbar.ToolbarMenuBar
import callback.HandlerCallback
import com.google.android.gms.internal.measurement.k4_2
import com.journeyapps.barcodescanner.CaptureActivity
import java.io.IOException
import jsonio.JsonWriter
import kitet.social.tool.R
import menu.MenuModel
import menu.PresenterCallback
import resource.Recyclable
import sound.BeepCompletionListener
import sound.BeepErrorListener
import androidx.core.text.TextDirectionHeuristicsCompat.TextDirectionAlgorithm

/**
 * The meaning of context and playBeep depends on which constructor built the instance. Each method
 * casts context to the one type it expects, so calling a method on an instance built for another
 * role throws ClassCastException.
 */
class BeepController : IndexConsumer, PresenterCallback {
    val context: Any?
    var playBeep: Boolean = false

    constructor(uri: Uri?, playBeep: Boolean, ignored: Boolean) {
        context = uri
        this.playBeep = playBeep
    }

    constructor(context: Any?) {
        this.context = context
        playBeep = true
    }

    constructor(context: Any?, ignored: Boolean) {
        this.context = context
    }

    constructor(context: Any?, playBeep: Boolean, ignored: Boolean) {
        this.context = context
        this.playBeep = playBeep
    }

    constructor() {
        // playBeep is not set here, so it stays false and recycle runs resources inline unless a
        // recycle is already in progress.
        context = Handler(Looper.getMainLooper(), HandlerCallback(1))
    }

    constructor(activity: CaptureActivity) {
        playBeep = true
        // Lets the hardware volume keys adjust the music stream, which is the stream the beep
        // plays on.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC)
        context = activity.applicationContext
    }

    /**
     * Here playBeep holds the result to return when the text gives no decided direction.
     */
    constructor(algorithm: TextDirectionAlgorithm?, defaultIsRtl: Boolean) : this(algorithm as Any?, false) {
        this.playBeep = defaultIsRtl
    }

    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        val bar = context as ToolbarMenuBar
        // playBeep works as a reentrancy guard here: it is true while a close is in progress, so a
        // nested onCloseMenu returns at once.
        if (playBeep) {
            return
        }
        playBeep = true
        val menuView: ActionMenuView? = bar.decorToolbar.toolbar.menuView
        if (menuView != null) {
            val presenter = menuView.u
            if (presenter != null) {
                presenter.hideOverflow()
                val popup = presenter.overflowPopup
                if (popup != null && popup.isShowing()) {
                    popup.popupWindow.dismiss()
                }
            }
        }
        bar.windowCallback.onPanelClosed(108, menu)
        playBeep = false
    }

    override fun accept(owner: IndexOwner, index: Int) {
        val builder = context as StringBuilder
        // playBeep true means no index has been written yet, so the first index gets no separator:
        // indices 3, 5 and 8 give "3, 5, 8".
        if (playBeep) {
            playBeep = false
        } else {
            builder.append(", ")
        }
        builder.append(index)
    }

    fun isBeep(): Boolean {
        return playBeep
    }

    fun isRtl(text: CharSequence?, length: Int): Boolean {
        // Requires 0 <= length <= text.length; "abc" with length 4 throws.
        if (text == null || length < 0 || text.length - length < 0) {
            throw IllegalArgumentException()
        }
        // Without an algorithm the stored default in playBeep decides.
        val algorithm = context as TextDirectionAlgorithm?
        if (algorithm == null) {
            return isBeep()
        }
        // 0 = right-to-left, 1 = left-to-right, 2 = not decided yet
        var bidiMark = 2
        var i = 0
        // Stops at the first character that settles the direction, and looks only at the first
        // length characters.
        while (i < length && bidiMark == 2) {
            val directionality = Character.getDirectionality(text[i])
            if (directionality == Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                bidiMark = 1
            } else if (directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
                directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
            ) {
                bidiMark = 0
            } else {
                bidiMark = when (directionality) {
                    Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING,
                    Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> 1
                    Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING,
                    Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> 0
                    else -> 2
                }
            }
            i++
        }
        // 0 returns true and 1 returns false. 2 means nothing in range decided, including length
        // 0, and falls back to the default in playBeep.
        if (bidiMark != 0) {
            if (bidiMark != 1) {
                return isBeep()
            }
            return false
        }
        return true
    }

    fun disableBeep() {
        playBeep = false
    }

    fun playBeep() {
        val mediaPlayer = MediaPlayer()
        mediaPlayer.setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
        mediaPlayer.setOnCompletionListener(BeepCompletionListener())
        mediaPlayer.setOnErrorListener(BeepErrorListener())
        try {
            // The descriptor is closed as soon as setDataSource returns, even if that call throws.
            val fileDescriptor: AssetFileDescriptor = (context as Context).resources.openRawResourceFd(R.raw.zxing_beep)
            try {
                mediaPlayer.setDataSource(fileDescriptor.fileDescriptor, fileDescriptor.startOffset, fileDescriptor.length)
            } finally {
                fileDescriptor.close()
            }
            // Plays at one tenth of full volume on both channels.
            mediaPlayer.setVolume(0.1f, 0.1f)
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (ioe: IOException) {
            Log.w("h", ioe)
            mediaPlayer.reset()
            mediaPlayer.release()
        }
    }

    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        (context as ToolbarMenuBar).windowCallback.onMenuOpened(108, menu)
        return true
    }

    /**
     * Byte, Int and Short are widened to Long and written through writeLong.
     */
    fun printByte(value: Byte) {
        (context as JsonWriter).writeLong(value.toLong())
    }

    fun printChar(value: Char) {
        (context as JsonWriter).writeChar(value)
    }

    fun printInt(value: Int) {
        (context as JsonWriter).writeLong(value.toLong())
    }

    fun printLong(value: Long) {
        (context as JsonWriter).writeLong(value)
    }

    fun printText(v: String) {
        (context as JsonWriter).writeText(v)
    }

    fun printShort(value: Short) {
        (context as JsonWriter).writeLong(value.toLong())
    }

    fun printQuoted(value: String) {
        (context as JsonWriter).writeQuoted(value)
    }

    @Synchronized
    fun recycle(resource: Recyclable, forceNextFrame: Boolean) {
        // Runs the resource inline only when no recycle is running on this instance and
        // forceNextFrame is false. Otherwise it posts message 1 to the Handler, so a nested
        // recycle is deferred rather than run recursively.
        if (!playBeep && !forceNextFrame) {
            playBeep = true
            resource.recycle()
            playBeep = false
        } else {
            (context as Handler).obtainMessage(1, resource).sendToTarget()
        }
    }

    fun onStart() {}

    fun onStop() {}

    /**
     * The last k4_2 argument marks the value type: 0 for long, 1 for boolean, 3 for string.
     */
    fun newLongEntry(value: Long, key: String): k4_2 {
        return k4_2(this, key, value, 0)
    }

    fun newBooleanEntry(key: String, value: Boolean): k4_2 {
        return k4_2(this, key, value, 1)
    }

    fun newStringEntry(key: String, value: String): k4_2 {
        return k4_2(this, key, value, 3)
    }
}
