/*
 * One class that serves several unrelated roles, each picked by the constructor used. The roles
 * are closing and opening a toolbar action bar's menus, joining indices into a StringBuilder,
 * deciding text direction, playing the scanner beep, writing primitives through a JsonWriter,
 * recycling Glide resources and making k4_2 entries. target holds the object a role works on and
 * never changes after construction. flag is one boolean with a different job per role: a
 * reentrancy guard, a first-item marker, the default direction, the beep switch or a
 * recycle-in-progress marker.
 */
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
import androidx.appcompat.app.ToolbarActionBar
import androidx.appcompat.widget.ActionMenuView
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.ResourceRecycler
import com.google.android.gms.internal.measurement.k4_2
import com.journeyapps.barcodescanner.CaptureActivity
import java.io.IOException
import jsonio.JsonWriter
import kitet.social.tool.R
import menu.MenuModel
import menu.PresenterCallback
import sound.BeepCompletionListener
import sound.BeepErrorListener
import androidx.core.text.TextDirectionHeuristicsCompat.TextDirectionAlgorithm

/**
 * The meaning of target and flag depends on which constructor built the instance. Each method
 * casts target to the one type it expects, so calling a method on an instance built for another
 * role throws ClassCastException.
 */
class FlaggedWrapper : IndexConsumer, PresenterCallback {
    val target: Any?
    var flag: Boolean = false

    constructor(uri: Uri?, flag: Boolean, ignored: Boolean) {
        target = uri
        this.flag = flag
    }

    /**
     * flag starts true, which for accept means the next index is written with no separator in
     * front.
     */
    constructor(target: Any?) {
        this.target = target
        flag = true
    }

    /**
     * flag keeps its default false, the state onCloseMenu needs in order to run.
     */
    constructor(target: Any?, ignored: Boolean) {
        this.target = target
    }

    constructor(target: Any?, flag: Boolean, ignored: Boolean) {
        this.target = target
        this.flag = flag
    }

    constructor() {
        // flag is not set here, so it stays false and recycle runs resources inline unless a
        // recycle is already in progress.
        target = Handler(Looper.getMainLooper(), ResourceRecycler.ResourceRecyclerCallback())
    }

    /**
     * flag starts true, so isBeep reports the beep as on until disableBeep clears it. target is
     * the application context rather than the activity, so the wrapper does not hold on to the
     * activity.
     */
    constructor(activity: CaptureActivity) {
        flag = true
        // Lets the hardware volume keys adjust the music stream, which is the stream the beep
        // plays on.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC)
        target = activity.applicationContext
    }

    /**
     * Here flag holds the result to return when the text gives no decided direction.
     */
    constructor(algorithm: TextDirectionAlgorithm?, defaultIsRtl: Boolean) : this(algorithm as Any?, false) {
        this.flag = defaultIsRtl
    }

    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        val bar = target as ToolbarActionBar
        // flag works as a reentrancy guard here: it is true while a close is in progress, so a
        // nested onCloseMenu returns at once.
        if (flag) {
            return
        }
        flag = true
        // A missing menu view, presenter or popup is each skipped, so with no menu on screen this
        // only reports the panel closed.
        val menuView: ActionMenuView? = bar.mDecorToolbar.mToolbar.mMenuView
        if (menuView != null) {
            val presenter = menuView.mPresenter
            if (presenter != null) {
                presenter.hideOverflowMenu()
                val popup = presenter.mActionButtonPopup
                if (popup != null && popup.isShowing()) {
                    popup.mPopup.dismiss()
                }
            }
        }
        bar.mWindowCallback.onPanelClosed(108, menu)
        // flag is cleared only when every step returned normally. If one throws, it stays true and
        // later calls return at once.
        flag = false
    }

    /**
     * owner is not read; only index is written.
     */
    override fun accept(owner: IndexOwner, index: Int) {
        val builder = target as StringBuilder
        // flag true means no index has been written yet, so the first index gets no separator:
        // indices 3, 5 and 8 give "3, 5, 8".
        if (flag) {
            flag = false
        } else {
            builder.append(", ")
        }
        builder.append(index)
    }

    /**
     * The same flag doubles as the fallback answer of isRtl.
     */
    fun isBeep(): Boolean {
        return flag
    }

    /**
     * For example, with "123abc" and length 6 the digits decide nothing and 'a' is left-to-right,
     * so the result is false. With length 3 only digits are seen, and flag is returned.
     */
    fun isRtl(text: CharSequence?, length: Int): Boolean {
        // Requires 0 <= length <= text.length; "abc" with length 4 throws.
        if (text == null || length < 0 || text.length - length < 0) {
            throw IllegalArgumentException()
        }
        // Without an algorithm the stored default in flag decides.
        val algorithm = target as TextDirectionAlgorithm?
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
                // Embedding and override marks decide too, while digits, spaces and punctuation
                // leave the direction open.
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
        // 0, and falls back to the default in flag.
        if (bidiMark != 0) {
            if (bidiMark != 1) {
                return isBeep()
            }
            return false
        }
        return true
    }

    fun disableBeep() {
        flag = false
    }

    /**
     * target must be a Context here. A new MediaPlayer is made on every call; only the IOException
     * path resets and releases it in this method.
     */
    fun playBeep() {
        val mediaPlayer = MediaPlayer()
        // Music content type matches STREAM_MUSIC, the stream the constructor hands to the volume
        // keys.
        mediaPlayer.setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
        mediaPlayer.setOnCompletionListener(BeepCompletionListener())
        mediaPlayer.setOnErrorListener(BeepErrorListener())
        try {
            // The descriptor is closed as soon as setDataSource returns, even if that call throws.
            val fileDescriptor: AssetFileDescriptor = (target as Context).resources.openRawResourceFd(R.raw.zxing_beep)
            try {
                mediaPlayer.setDataSource(fileDescriptor.fileDescriptor, fileDescriptor.startOffset, fileDescriptor.length)
            } finally {
                fileDescriptor.close()
            }
            // Plays at one tenth of full volume on both channels.
            mediaPlayer.setVolume(0.1f, 0.1f)
            // prepare blocks until the player is ready, so start can follow at once.
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (ioe: IOException) {
            Log.w("h", ioe)
            mediaPlayer.reset()
            mediaPlayer.release()
        }
    }

    /**
     * The window callback is told a menu opened with the same feature id onCloseMenu uses, and
     * true is always returned.
     */
    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        (target as ToolbarActionBar).mWindowCallback.onMenuOpened(108, menu)
        return true
    }

    /**
     * Byte, Int and Short are widened to Long and written through writeLong.
     */
    fun printByte(value: Byte) {
        (target as JsonWriter).writeLong(value.toLong())
    }

    /**
     * A Char is written through writeChar, not widened like the number types.
     */
    fun printChar(value: Char) {
        (target as JsonWriter).writeChar(value)
    }

    fun printInt(value: Int) {
        (target as JsonWriter).writeLong(value.toLong())
    }

    fun printLong(value: Long) {
        (target as JsonWriter).writeLong(value)
    }

    fun printText(v: String) {
        (target as JsonWriter).writeText(v)
    }

    fun printShort(value: Short) {
        (target as JsonWriter).writeLong(value.toLong())
    }

    fun printQuoted(value: String) {
        (target as JsonWriter).writeQuoted(value)
    }

    /**
     * Monitors are reentrant, so a recycle started from inside resource.recycle() on the same
     * thread passes the lock. It then sees flag true and is posted to the main-looper Handler to
     * run later.
     */
    @Synchronized
    fun recycle(resource: Resource<*>, forceNextFrame: Boolean) {
        // Runs the resource inline only when no recycle is running on this instance and
        // forceNextFrame is false. Otherwise it posts message 1 to the Handler, so a nested
        // recycle is deferred rather than run recursively.
        if (!flag && !forceNextFrame) {
            flag = true
            // If resource.recycle throws, flag stays true and every later call on this instance is
            // posted instead of run inline.
            resource.recycle()
            flag = false
        } else {
            (target as Handler).obtainMessage(ResourceRecycler.ResourceRecyclerCallback.RECYCLE_RESOURCE, resource).sendToTarget()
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
