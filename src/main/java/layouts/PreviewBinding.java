/*
 * Groups the preview screen's pager, navigation buttons and share buttons in mutable fields that
 * are assigned one by one.
 */
package layouts;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import app.wrap.ToolbarBinding;
import widgets.FrameBinding;

/**
 * View binding of fragment_preview. PreviewF fills the fields after its lookups (banner holds the
 * bF banner frame's wrapper, appBar the toolbar include's binding).
 */
public final class PreviewBinding {
    /**
     * The class has no constructor and no final fields, so every field reads null until it is
     * assigned. Code using the binding must run after all the lookups.
     */
    public CoordinatorLayout root;
    public FrameBinding banner;
    public ToolbarBinding appBar;
    public MaterialButton nextBtn;
    public MaterialButton previousBtn;
    public ViewPager2 viewPager;
    public MaterialButton shareBtn;
    public MaterialButton pwaShareBtn;
    public MaterialButton shuffleBtn;
}
