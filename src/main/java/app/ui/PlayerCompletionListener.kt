/*
 * Returns from the video screen when playback finishes. If the fragment is still added, it finds
 * the NavController from the binding root. It then pops the top back stack entry's destination and
 * notifies listeners only when the pop succeeded.
 */
package app.ui

import android.media.MediaPlayer
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.Navigation
import com.gk.stylishqr.fragments.PlayVideo

class PlayerCompletionListener :
    MediaPlayer.OnCompletionListener {

    /**
     * The listener reads this fragment's state and binding on completion.
     */
    val fragment: PlayVideo

    constructor(fragment: PlayVideo) : super() {
        this.fragment = fragment
    }

    override fun onCompletion(mediaPlayer: MediaPlayer) {

        // Completion is ignored unless fragment.isAdded() holds.
        if (!fragment.isAdded) return

        // The binding root must be a CoordinatorLayout, or this cast fails.
        Navigation.findNavController(
            fragment.binding.root as CoordinatorLayout
        ).state.apply {
            // An empty back stack leaves navigation unchanged.
            if (!backStack.isEmpty()) {
                lastEntry()!!.let { route ->
                    if (popBackStack(route.destination.id, true, false)) dispatchChanged()
                }
            }
        }
    }

}
