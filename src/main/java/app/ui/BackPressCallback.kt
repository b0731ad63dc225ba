/*
 * Handles back presses in four ways, picked by a kind set at construction and a target that each
 * branch casts to the type it needs. The HomeF branch builds and shows an exit bottom sheet with a
 * banner and two buttons. The PlayVideo branch disables itself, passes the press on and then shows
 * an interstitial. The remaining branches pop the back stack of a FragmentManager or a
 * NavController.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.navigation.NavController
import androidx.activity.OnBackPressedCallback
import com.gk.stylishqr.fragments.HomeF
import com.gk.stylishqr.fragments.PlayVideo
import com.google.android.material.bottomsheet.BottomSheetDialog
import kitet.social.tool.R

/**
 * Back handler chosen by kind. Kind 0 opens the exit sheet on HomeF, kind 1 leaves PlayVideo, kind
 * 2 drives a FragmentManager, and any other kind pops a NavController back stack. The fragment constructor
 * starts the callback enabled; the other starts it disabled.
 */
class BackPressCallback : OnBackPressedCallback {

    /**
     * Picks the branch in handleOnBackPressed; kind must match the type of target.
     */
    val kind: Int
    /**
     * Cast on every back press, so a mismatched kind fails with a ClassCastException.
     */
    val target: Any?

    constructor(fragment: BaseAdFragment, kind: Int) : super(true) {
        this.kind = kind
        this.target = fragment
    }

    /**
     * Used for the kinds that drive a FragmentManager or NavController; the callback stays
     * disabled until someone enables it.
     */
    constructor(kind: Int, target: Any?) : super(false) {
        this.kind = kind
        this.target = target
    }

    override fun handleOnBackPressed() {
        when (kind) {
            0 -> {
                val fragment = target as HomeF
                // No dialog is built unless fragment.isAdded() holds.
                if (!fragment.isAdded) return

                // The dialog and the inflated view both use the host context, so they follow the
                // host activity when there is one.
                val exitDialog = BottomSheetDialog(fragment.getHostContext())
                val dialogView = LayoutInflater.from(fragment.getHostContext()).inflate(R.layout.exit_dialog, null)
                val frame = dialogView.findViewById<FrameLayout>(R.id.bannerFrame)!!

                // Posted to the frame rather than run at once, so it runs after this method has
                // set the content and shown the dialog.
                frame.post(
                    HomeBannerRunnable(
                        fragment,
                        frame,
                        1
                    )
                )

                // Cancel and exit share one listener class and differ only by the code 1 or 2;
                // both get the dialog.
                dialogView.findViewById<View>(
                    R.id.cancelExitBtn
                )!!.setOnClickListener(
                    HomeSheetClickListener(
                        fragment,
                        exitDialog,
                        1
                    )
                )
                dialogView.findViewById<View>(
                    R.id.exitAppBtn
                )!!.setOnClickListener(
                    HomeSheetClickListener(
                        fragment,
                        exitDialog,
                        2
                    )
                )
                exitDialog.setContentView(dialogView)
                exitDialog.show()
            }

            1 -> {
                // Disabled first so that the dispatcher call below skips this callback rather than
                // calling it again without end.
                isEnabled = false
                val fragment = target as PlayVideo
                fragment.hostActivity!!.onBackPressedDispatcher.onBackPressed()
                // Runs after the back navigation has been dispatched.
                fragment.showInterstitial()
            }

            2 -> {
                val fragmentManager = target as androidx.fragment.app.FragmentManager
                // Pending transactions are run first so that the enabled check and the pop see the
                // current back stack.
                fragmentManager.execPendingActions(true)
                // An enabled manager callback means there is something to pop; otherwise the press
                // goes to the dispatcher.
                if (fragmentManager.mOnBackPressedCallback.isEnabled) {
                    fragmentManager.popBackStackImmediate()
                } else {
                    fragmentManager.mOnBackPressedDispatcher.onBackPressed()
                }
            }

            else -> {
                val controller = target as NavController
                // With an empty back stack the press is consumed without doing anything.
                if (controller.state.backStack.isEmpty())
                    return

                val last = controller.state.lastEntry()!!
                // Listeners are notified only when the pop of the top entry's destination removed
                // something.
                if (controller.state.popBackStack(last.destination.id, true, false))
                    controller.state.dispatchChanged()
            }
        }
    }
}
