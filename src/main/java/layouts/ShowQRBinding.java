/*
 * Gives the QR result screen its toolbar, image and three action cards as final fields set by the
 * constructor.
 */
package layouts;

import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.card.MaterialCardView;

import app.wrap.ToolbarBinding;

/**
 * View binding of fragment_show_q_r: one field per bound view.
 */
public final class ShowQRBinding {
    public final CoordinatorLayout root;
    /**
     * appBar is the toolbar include's own binding, not a view.
     */
    public final ToolbarBinding appBar;
    public final MaterialCardView downloadButton;
    public final ImageView imageView;
    public final MaterialCardView shareButton;
    public final MaterialCardView whatsappButton;

    /**
     * downloadButton, shareButton and whatsappButton share the MaterialCardView type and arrive by
     * position. Swapping two of them compiles but binds the wrong card to each name.
     */
    public ShowQRBinding(CoordinatorLayout root, ToolbarBinding appBar, MaterialCardView downloadButton,
            ImageView imageView, MaterialCardView shareButton, MaterialCardView whatsappButton) {
        this.root = root;
        this.appBar = appBar;
        this.downloadButton = downloadButton;
        this.imageView = imageView;
        this.shareButton = shareButton;
        this.whatsappButton = whatsappButton;
    }
}
