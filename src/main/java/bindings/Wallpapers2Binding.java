/*
 * Immutable group of the wallpaper collections screen's views, set through the constructor
 * together with a kind number that is stored as given.
 */
package bindings;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import loading.LoadingBinding;

/**
 * View binding of fragment_wallpapers2 (kind 5): the collections grid, its toolbar and the
 * loading include's binding.
 */
public final class Wallpapers2Binding {
    public final CoordinatorLayout root;
    /**
     * The toolbar of this screen is held directly as a MaterialToolbar rather than through
     * ToolbarBinding.
     */
    public final RecyclerView list;
    public final MaterialToolbar toolbar;
    public final LoadingBinding progress;
    public final int kind;

    public Wallpapers2Binding(CoordinatorLayout root, RecyclerView list, MaterialToolbar toolbar, LoadingBinding progress, int kind) {
        this.root = root;
        this.list = list;
        this.toolbar = toolbar;
        this.progress = progress;
        this.kind = kind;
    }
}
