/*
 * Carries the home screen's buttons, cards, navigation rows and two lists as final fields, filled
 * once by the constructor.
 */
package layouts;

import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of fragment_home: one field per bound view, named after its id.
 */
public final class HomeBinding {
    public final CoordinatorLayout root;
    public final MaterialButton fontDecHomeBtn;
    public final MaterialButton fontStylesHomeBtn;
    public final LinearLayout galleryHomeNav;
    /**
     * generateQRBtn and scanQRBtn are MaterialCardViews despite their names, so code handling them
     * works through the card or View API, not MaterialButton.
     */
    public final MaterialCardView generateQRBtn;
    public final MaterialButton helpBtn;
    public final MaterialButton homeDirectChatBtn;
    public final LinearLayout homeW4BImg;
    public final LinearLayout homeWANav;
    public final MaterialCardView messagesCL;
    /**
     * messagesRcy and wallpapersRcy are separate lists. Each needs its own adapter and layout
     * manager before it shows anything.
     */
    public final RecyclerView messagesRcy;
    public final MaterialButton moreBtn;
    public final MaterialButton privacyBtn;
    public final MaterialCardView scanQRBtn;
    public final MaterialButton shareAppBtn;
    public final RecyclerView wallpapersRcy;

    /**
     * The sixteen views arrive by position, and many share a type: seven MaterialButtons, three
     * LinearLayouts, three MaterialCardViews and two RecyclerViews. A swapped argument therefore
     * compiles and binds the wrong view, so the order must follow the field list. No argument is
     * null-checked.
     */
    public HomeBinding(CoordinatorLayout root, MaterialButton fontDecHomeBtn, MaterialButton fontStylesHomeBtn,
            LinearLayout galleryHomeNav, MaterialCardView generateQRBtn, MaterialButton helpBtn,
            MaterialButton homeDirectChatBtn, LinearLayout homeW4BImg, LinearLayout homeWANav,
            MaterialCardView messagesCL, RecyclerView messagesRcy, MaterialButton moreBtn, MaterialButton privacyBtn,
            MaterialCardView scanQRBtn, MaterialButton shareAppBtn, RecyclerView wallpapersRcy) {
        this.root = root;
        this.fontDecHomeBtn = fontDecHomeBtn;
        this.fontStylesHomeBtn = fontStylesHomeBtn;
        this.galleryHomeNav = galleryHomeNav;
        this.generateQRBtn = generateQRBtn;
        this.helpBtn = helpBtn;
        this.homeDirectChatBtn = homeDirectChatBtn;
        this.homeW4BImg = homeW4BImg;
        this.homeWANav = homeWANav;
        this.messagesCL = messagesCL;
        this.messagesRcy = messagesRcy;
        this.moreBtn = moreBtn;
        this.privacyBtn = privacyBtn;
        this.scanQRBtn = scanQRBtn;
        this.shareAppBtn = shareAppBtn;
        this.wallpapersRcy = wallpapersRcy;
    }
}
