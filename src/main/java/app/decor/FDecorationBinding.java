package app.decor;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of fragment_font_decoration. appBar is the toolbar include's binding; readers cast
 * it.
 */
public final class FDecorationBinding {
    public final CoordinatorLayout root;
    public final RecyclerView stylesRecycler;
    public final TextInputEditText decorationInput;
    public final RecyclerView decorationsRecycler;
    public final Object appBar;

    public FDecorationBinding(CoordinatorLayout root, RecyclerView stylesRecycler, TextInputEditText decorationInput,
                              RecyclerView decorationsRecycler, Object appBar) {
        this.root = root;
        this.stylesRecycler = stylesRecycler;
        this.decorationInput = decorationInput;
        this.decorationsRecycler = decorationsRecycler;
        this.appBar = appBar;
    }
}
