/*
 * Groups the font-style screen's views, set once by the constructor; the included layouts stay as
 * nested bindings.
 */
package layouts;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.wrap.ToolbarBinding;
import loading.LoadingBinding;

/**
 * View binding of fragment_font_style. The loading and toolbar includes are kept as their own
 * bindings.
 */
public final class FragmentFontStyleBinding {
    public final CoordinatorLayout root;
    public final MaterialButton allFontStylesBtn;
    /**
     * FontInputWatcher reads this button's enabled state as the favourites switch. Enabled means
     * all styles are listed, and disabled means the favourites filter is on.
     */
    public final MaterialButton favFontStylesBtn;
    public final TextInputEditText fontInputET;
    public final RecyclerView recycler;
    public final LoadingBinding loadingBinding;
    public final ToolbarBinding toolbarBinding;

    /**
     * Arguments bind by position, and the two MaterialButtons share a type. Swapping them compiles
     * but makes the watcher read the wrong button's state.
     */
    public FragmentFontStyleBinding(CoordinatorLayout root, MaterialButton allFontStylesBtn,
                                    MaterialButton favFontStylesBtn, TextInputEditText fontInputET,
                                    RecyclerView recycler, LoadingBinding loadingBinding,
                                    ToolbarBinding toolbarBinding) {
        this.root = root;
        this.allFontStylesBtn = allFontStylesBtn;
        this.favFontStylesBtn = favFontStylesBtn;
        this.fontInputET = fontInputET;
        this.recycler = recycler;
        this.loadingBinding = loadingBinding;
        this.toolbarBinding = toolbarBinding;
    }
}
