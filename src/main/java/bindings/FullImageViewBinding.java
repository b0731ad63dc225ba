/*
 * Groups the views of the full image screen into one immutable object, filled through the
 * constructor. Nested includes are held as their own binding types, FrameBinding for the banner
 * and LoadingBinding for progress. The root is the screen's FrameLayout.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import loading.LoadingBinding;
import widgets.FrameBinding;

/**
 * View binding of fragment_full_image_view: the image pager with its counter, the preview card,
 * the buttons, the banner frame and the loading include.
 */
public final class FullImageViewBinding {
    public final FrameLayout root;
    public final FrameBinding bannerHolder;
    public final TextView counterView;
    public final ViewPager2 pager;
    public final LoadingBinding progress;
    public final MaterialButton nextButton;
    public final MaterialCardView previewCard;
    public final ImageView previewImage;
    public final CircularProgressIndicator previewIndicator;
    public final MaterialButton previousButton;
    public final MaterialButton saveButton;
    public final MaterialButton shuffleButton;
    /**
     * The toolbar is a direct MaterialToolbar field here, unlike RecentBinding, which holds it
     * through ToolbarBinding.
     */
    public final MaterialToolbar toolbar;
    public final MaterialButton wallpaperButton;

    /**
     * Each parameter is assigned to the field of the same name. The argument order must match
     * exactly, because several neighbouring parameters share the MaterialButton type and a swap
     * would still compile.
     */
    public FullImageViewBinding(FrameLayout root, FrameBinding bannerHolder, TextView counterView, ViewPager2 pager,
                                LoadingBinding progress, MaterialButton nextButton, MaterialCardView previewCard,
                                ImageView previewImage, CircularProgressIndicator previewIndicator,
                                MaterialButton previousButton, MaterialButton saveButton, MaterialButton shuffleButton,
                                MaterialToolbar toolbar, MaterialButton wallpaperButton) {
        this.root = root;
        this.bannerHolder = bannerHolder;
        this.counterView = counterView;
        this.pager = pager;
        this.progress = progress;
        this.nextButton = nextButton;
        this.previewCard = previewCard;
        this.previewImage = previewImage;
        this.previewIndicator = previewIndicator;
        this.previousButton = previousButton;
        this.saveButton = saveButton;
        this.shuffleButton = shuffleButton;
        this.toolbar = toolbar;
        this.wallpaperButton = wallpaperButton;
    }
}
