/*
 * Typed holder for the views of the font decoration screen, so code reaches them through fields
 * instead of repeated lookups. Every field is final and set once by the constructor, so a binding
 * always refers to the views it was built with.
 */
package app.decor;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import app.wrap.ToolbarBinding;

/**
 * View binding of fragment_font_decoration. appBar is the toolbar include's binding.
 */
public final class FragmentFontDecorationBinding {
    public final CoordinatorLayout root;
    public final RecyclerView stylesRecycler;
    public final TextInputEditText decorationInput;
    public final RecyclerView decorationsRecycler;
    public final ToolbarBinding appBar;

    /**
     * Arguments are stored as given, with no null checks.
     */
    public FragmentFontDecorationBinding(CoordinatorLayout root, RecyclerView stylesRecycler,
                                         TextInputEditText decorationInput, RecyclerView decorationsRecycler,
                                         ToolbarBinding appBar) {
        this.root = root;
        this.stylesRecycler = stylesRecycler;
        this.decorationInput = decorationInput;
        this.decorationsRecycler = decorationsRecycler;
        this.appBar = appBar;
    }
}
