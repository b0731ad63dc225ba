/*
 * Gives the recent-status screen's bottom selection bar its count text and five image actions as
 * final fields, set once.
 */
package selection;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of the selection bar at the bottom of fragment_recent.
 */
public final class SelectionBarBinding {
    public final LinearLayout container;
    public final ImageView clearSelectedBtn;
    public final TextView selectedCount;
    public final ImageView saveBtn;
    public final ImageView selectAllBtn;
    public final ImageView shareBtn;
    public final ImageView waShareBtn;

    /**
     * All five ImageViews arrive by position with the same type. Swapped arguments compile and
     * bind, for example, save to the share icon.
     */
    public SelectionBarBinding(LinearLayout container, ImageView clearSelectedBtn, TextView selectedCount, ImageView saveBtn,
                          ImageView selectAllBtn, ImageView shareBtn, ImageView waShareBtn) {
        this.container = container;
        this.clearSelectedBtn = clearSelectedBtn;
        this.selectedCount = selectedCount;
        this.saveBtn = saveBtn;
        this.selectAllBtn = selectAllBtn;
        this.shareBtn = shareBtn;
        this.waShareBtn = waShareBtn;
    }
}
