/*
 * Posted task that loads DirectChatFragment's banner into its binding's banner frame, using the
 * host context and false.
 */
package app.tasks;

import android.widget.FrameLayout;

import com.gk.stylishqr.fragments.DirectChatFragment;

/**
 * Posted work for a fragment; kind 11 loads DirectChatFragment's sticky banner into its frame.
 */
public final class FragmentRunnable implements Runnable {
    public final int kind;
    public final DirectChatFragment fragment;

    public FragmentRunnable(int kind, DirectChatFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The call is the same for any kind. It reads fragment.binding when the task runs, so it
        // relies on the binding being present at that time.
        fragment.loadBanner(fragment.getHostContext(), (FrameLayout) fragment.binding.bannerFrame.frame, false);
    }
}
