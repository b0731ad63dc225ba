/*
 * Groups the views of the recent statuses screen, filled once through the constructor. Includes
 * are held as their bindings: ToolbarBinding for the app bar, LoadingBinding for both the progress
 * include and the permission prompt, and NoFilesBinding and SelectionBarBinding for the rest.
 */
package bindings;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.NoFilesBinding;
import loading.LoadingBinding;
import selection.SelectionBarBinding;
import app.wrap.ToolbarBinding;

/**
 * View binding of fragment_recent: toolbar, progress include, status grid inside the swipe
 * layout, folder-permission prompt, "no files" layout and the selection bar.
 */
public final class RecentBinding {
    public final CoordinatorLayout root;
    public final ToolbarBinding toolbar;
    public final LoadingBinding progress;
    public final RecyclerView statusRecycler;
    /**
     * permission shares the LoadingBinding type with progress, so the constructor arguments for
     * these two could be swapped without a compile error.
     */
    public final LoadingBinding permission;
    public final NoFilesBinding layoutNoFile;
    public final SelectionBarBinding bottom;
    public final SwipeRefreshLayout swipeRefresh;

    public RecentBinding(CoordinatorLayout root, ToolbarBinding toolbar, LoadingBinding progress,
                         RecyclerView statusRecycler, LoadingBinding permission, NoFilesBinding layoutNoFile,
                         SelectionBarBinding bottom, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.toolbar = toolbar;
        this.progress = progress;
        this.statusRecycler = statusRecycler;
        this.permission = permission;
        this.layoutNoFile = layoutNoFile;
        this.bottom = bottom;
        this.swipeRefresh = swipeRefresh;
    }
}
