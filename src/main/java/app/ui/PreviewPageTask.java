/*
 * Runs one of two posted jobs for the preview screen. Action 0 moves the pager to the shared
 * static PreviewF.startPosition, and any other code loads the banner into the fragment's banner
 * frame.
 */
package app.ui;

import com.gk.stylishqr.fragments.PreviewF;

public final class PreviewPageTask implements Runnable {
    public final int action;
    public final PreviewF fragment;
    public PreviewPageTask(PreviewF previewF, int action) {
        this.action = action;
        this.fragment = previewF;
    }

    @Override
    public final void run() {
        switch (this.action){
            case 0:
                this.fragment.binding.viewPager.setCurrentItem(PreviewF.startPosition);
                return;
            default:
                PreviewF previewF = this.fragment;
                previewF.loadBanner(previewF.getHostContext(), previewF.binding.banner.frame, false);
        }
    }
}
