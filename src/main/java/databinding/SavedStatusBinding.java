/*
 * Holds the saved-status screen's views in one object, set once through the constructor. A screen
 * reaches its list, empty state, loading include, swipe refresh and selection actions through it.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.MaterialToolbar;

import emptystate.EmptyStateBinding;
import loading.LoadingBinding;

/**
 * View binding of fragment_saved_status.
 */
public final class SavedStatusBinding {
    public final CoordinatorLayout root;
    public final FlexboxLayout bottomStatusOptions;
    public final ImageView clearSelectedBtn;
    public final ImageView deleteBtn;
    /**
     * emptyState and progress are bindings of their own includes: the empty layout is reached as
     * emptyState.emptyRoot and the loading layout as progress.container.
     */
    public final EmptyStateBinding emptyState;
    public final MaterialToolbar toolbar;
    public final LoadingBinding progress;
    public final TextView noOfSelectedItems;
    public final RecyclerView savedStatusRecycler;
    public final ImageView selectAllBtn;
    public final ImageView shareBtn;
    public final SwipeRefreshLayout swipeRefresh;
    public final ImageView waShareBtn;

    /**
     * Arguments are assigned by position, and five of them share the ImageView type, so two
     * swapped buttons still compile and bind the wrong views. Nothing is null-checked: a null
     * argument stays in its final field.
     */
    public SavedStatusBinding(CoordinatorLayout root, FlexboxLayout bottomStatusOptions, ImageView clearSelectedBtn,
                              ImageView deleteBtn, EmptyStateBinding emptyState, MaterialToolbar toolbar,
                              LoadingBinding progress, TextView noOfSelectedItems, RecyclerView savedStatusRecycler,
                              ImageView selectAllBtn, ImageView shareBtn, SwipeRefreshLayout swipeRefresh,
                              ImageView waShareBtn) {
        this.root = root;
        this.bottomStatusOptions = bottomStatusOptions;
        this.clearSelectedBtn = clearSelectedBtn;
        this.deleteBtn = deleteBtn;
        this.emptyState = emptyState;
        this.toolbar = toolbar;
        this.progress = progress;
        this.noOfSelectedItems = noOfSelectedItems;
        this.savedStatusRecycler = savedStatusRecycler;
        this.selectAllBtn = selectAllBtn;
        this.shareBtn = shareBtn;
        this.swipeRefresh = swipeRefresh;
        this.waShareBtn = waShareBtn;
    }
}
