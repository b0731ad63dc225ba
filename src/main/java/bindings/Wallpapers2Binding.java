package bindings;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of fragment_wallpapers2 (kind 5): the collections grid, its toolbar and the
 * loading include's binding, which readers cast.
 */
public final class ScreenBinding {
    public final CoordinatorLayout root;
    public final RecyclerView list;
    public final MaterialToolbar toolbar;
    public final Object progress;
    public final int kind;

    public ScreenBinding(CoordinatorLayout root, RecyclerView list, MaterialToolbar toolbar, Object progress, int kind) {
        this.root = root;
        this.list = list;
        this.toolbar = toolbar;
        this.progress = progress;
        this.kind = kind;
    }
}
