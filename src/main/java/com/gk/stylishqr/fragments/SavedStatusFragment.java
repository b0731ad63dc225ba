/*
 * Shows saved statuses in a three-column grid with a multi-select bar for share, a second share
 * action and delete, plus pull-to-refresh and an empty-state view. onAttach creates a Glide
 * request manager and onCreate listens for fragment results under "saveKey". onCreateView binds
 * all required views or throws naming the first missing ID, and onViewCreated wires listeners,
 * then calls loadStatuses, which clears the lists and starts a DispatchTask on a background
 * thread. The loading flag blocks overlapping loads, and onResume reloads once when needsRefresh
 * is set after a view has been created. onDataChanged posts a DeferredTask to the UI thread.
 */
package com.gk.stylishqr.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.DeferredTask;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.media.DispatchTask;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.gk.stylishqr.data.StatusModel;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.MaterialToolbar;

import loading.LoadingBinding;

import app.ui.BaseAdFragment;
import app.ui.SavedStatusCallback;
import app.ui.SavedStatusClickListener;
import app.ui.SavedStatusAdapter;
import app.ui.StatusShareFragment;

import databinding.SavedStatusBinding;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import emptystate.EmptyStateBinding;

import kitet.social.tool.R;

public class SavedStatusFragment extends StatusShareFragment {

    public SavedStatusBinding binding;
    public SavedStatusAdapter adapter;

    public final ArrayList<StatusModel> statuses = new ArrayList<>();
    public RequestManager glideManager;
    /**
     * Static, so it is shared by every instance; this class sets it true after the first
     * onViewCreated and never resets it.
     */
    public static boolean viewReady = false;
    /**
     * Consumed by onResume, which clears it before reloading so one request triggers one reload.
     */
    public boolean needsRefresh = false;
    /**
     * Set at the start of loadStatuses; inside this class it is cleared only on the detached path,
     * so a later load can start only after it is cleared again.
     */
    public boolean loading = false;


    @Override
    public final void onResume() {
        super.onResume();

        // Both conditions are needed, so a request made before any view was created waits instead
        // of touching an unbound binding.
        if (needsRefresh && viewReady) {
            needsRefresh = false;

            loadStatuses();
        }
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_saved_status, container, false);
        // Required child views are looked up in layout order; the first missing one is reported
        int missingId = R.id.bottomStatusOptions;
        // Unlike the bottom bar in the recent list, every child here, including the selection-bar
        // buttons, is looked up directly from the root.
        lookup:
        {
            FlexboxLayout bottomStatusOptions = (FlexboxLayout) ViewBindings.findChildViewById(root, R.id.bottomStatusOptions);
            if (bottomStatusOptions == null) break lookup;
            missingId = R.id.clearSelectedItemsBtn;
            ImageView clearSelectedBtn = (ImageView) ViewBindings.findChildViewById(root, R.id.clearSelectedItemsBtn);
            if (clearSelectedBtn == null) break lookup;
            missingId = R.id.deleteBtn;
            ImageView deleteBtn = (ImageView) ViewBindings.findChildViewById(root, R.id.deleteBtn);
            if (deleteBtn == null) break lookup;
            missingId = R.id.emptyRL;
            View emptyView = ViewBindings.findChildViewById(root, R.id.emptyRL);
            if (emptyView == null) break lookup;
            RelativeLayout emptyLayout = (RelativeLayout) emptyView;
            // emptyLottie must exist but is not kept; EmptyStateBinding receives only the layout.
            if (ViewBindings.findChildViewById(emptyView, R.id.emptyLottie) == null) {
                String resourceName = emptyView.getResources().getResourceName(R.id.emptyLottie);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            EmptyStateBinding emptyState = new EmptyStateBinding(emptyLayout);
            missingId = R.id.galleryToolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, R.id.galleryToolbar);
            if (toolbar == null) break lookup;
            missingId = R.id.lottiProgress;
            View progressView = ViewBindings.findChildViewById(root, R.id.lottiProgress);
            if (progressView == null) break lookup;
            LoadingBinding progress = LoadingBinding.bind(progressView);
            missingId = R.id.noOfSelectedItemsTV;
            TextView noOfSelectedItems = (TextView) ViewBindings.findChildViewById(root, R.id.noOfSelectedItemsTV);
            if (noOfSelectedItems == null) break lookup;
            missingId = R.id.savedStatusRcy;
            RecyclerView savedStatusRecycler = (RecyclerView) ViewBindings.findChildViewById(root, R.id.savedStatusRcy);
            if (savedStatusRecycler == null) break lookup;
            missingId = R.id.selectAllBtn;
            ImageView selectAllBtn = (ImageView) ViewBindings.findChildViewById(root, R.id.selectAllBtn);
            if (selectAllBtn == null) break lookup;
            missingId = R.id.shareBtn;
            ImageView shareBtn = (ImageView) ViewBindings.findChildViewById(root, R.id.shareBtn);
            if (shareBtn == null) break lookup;
            missingId = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, R.id.swipeRefreshLayout);
            if (swipeRefresh == null) break lookup;
            missingId = R.id.waShareBtn;
            ImageView waShareBtn = (ImageView) ViewBindings.findChildViewById(root, R.id.waShareBtn);
            if (waShareBtn == null) break lookup;
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
            binding = new SavedStatusBinding(coordinatorLayout, bottomStatusOptions, clearSelectedBtn, deleteBtn,
                    emptyState, toolbar, progress, noOfSelectedItems, savedStatusRecycler, selectAllBtn, shareBtn,
                    swipeRefresh, waShareBtn);
            return coordinatorLayout;
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        binding.toolbar.setNavigationOnClickListener(new SavedStatusClickListener(this, 0));


        // Only visibility is decided here; unlike the recent list, the load below runs in both
        // branches.
        if (statuses.isEmpty()) {
            binding.progress.container.setVisibility(View.VISIBLE);
            binding.swipeRefresh.setVisibility(View.GONE);
            binding.emptyState.emptyRoot.setVisibility(View.GONE);

        } else {
            binding.progress.container.setVisibility(View.GONE);
            binding.swipeRefresh.setVisibility(View.VISIBLE);
            binding.emptyState.emptyRoot.setVisibility(View.GONE);
        }

        binding.savedStatusRecycler.setLayoutManager(new GridLayoutManager(getHostContext(), 3));
        adapter = new SavedStatusAdapter(this);
        binding.savedStatusRecycler.setAdapter(adapter);


        // The same callback class also handles the "saveKey" fragment result registered in
        // onCreate.
        binding.swipeRefresh.setOnRefreshListener(new SavedStatusCallback(this));

        binding.clearSelectedBtn.setOnClickListener(new SavedStatusClickListener(this, 1));

        binding.selectAllBtn.setOnClickListener(new SavedStatusClickListener(this, 2));

        binding.shareBtn.setOnClickListener(new SavedStatusClickListener(this, 3));

        binding.waShareBtn.setOnClickListener(new SavedStatusClickListener(this, 4));

        binding.deleteBtn.setOnClickListener(new SavedStatusClickListener(this, 5));


        // Runs on every view creation, so a recreated view reloads from scratch even when statuses
        // still holds data.
        loadStatuses();

        // Set after the load starts, so onResume reloads are only honored once a view has been
        // built.
        viewReady = true;
    }

    /**
     * Leaves the empty-state view untouched; callers decide separately whether it shows.
     */
    public final void showList() {
        binding.progress.container.setVisibility(View.GONE);
        binding.swipeRefresh.setVisibility(View.VISIBLE);

    }

    public final void loadStatuses() {
        // The flag is set before the attachment check and reset if detached, so a call made while
        // detached does not block later loads.
        if (loading) return;
        loading = true;
        if (!isAdded()) {
            loading = false;
            return;
        }

        // Both lists are emptied on the calling thread before the loader thread starts.
        statuses.clear();
        selectedStatuses.clear();
        // Load the saved statuses in the background. The Object cast selects the primary
        // constructor, so the folder read is DCIM/<app_name>/<saved_status>.
        new Thread(new DispatchTask(this ,getString(R.string.app_name), (Object) getString(R.string.saved_status), getHostContext().getApplicationContext(), 15)).start();

    }

    /**
     * Every item's check is cleared and the selection emptied before the adapter mode changes, so
     * both entering and leaving selection mode start with nothing selected; exceptions are
     * printed, not rethrown.
     */
    public final void setSelectionMode(boolean select) {
        try {
            for (StatusModel st : statuses) {
                if (st.isChecked) st.isChecked = false;
            }
            selectedStatuses.clear();
            adapter.selectionMode = select;
            adapter.notifyDataSetChanged();
            updateSelectionBar();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDataChanged() {
        if (!isAdded()) return;
        hostActivity.runOnUiThread(new DeferredTask(27, this));
    }

    /**
     * An empty list also empties the selection, so stale picks cannot survive a reload. For
     * example, 4 of 4 selected shows "4 " followed by the selected_items_info text with the
     * deselect_all icon, while 2 of 4 shows select_all.
     */
    public final void updateSelectionBar() {
        if (statuses.isEmpty()) {
            selectedStatuses.clear();
            binding.bottomStatusOptions.setVisibility(View.GONE);
            return;
        }
        if (selectedStatuses.isEmpty()) {
            binding.bottomStatusOptions.setVisibility(View.GONE);
            return;
        }
        binding.bottomStatusOptions.setVisibility(View.VISIBLE);
        binding.noOfSelectedItems.setText(String.format(BaseAdFragment.locale, "%d %s", selectedStatuses.size(), getString(R.string.selected_items_info)));

        if (selectedStatuses.size() != statuses.size()) {
            binding.selectAllBtn.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.select_all, getHostContext().getTheme()));
        } else {
            binding.selectAllBtn.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.deselect_all, getHostContext().getTheme()));
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        glideManager = Glide.with(getHostContext());
    }

    @Override
    public final void onCreate(@Nullable android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passing this as lifecycle owner ties the listener to the fragment, which receives
        // "saveKey" results only while at least STARTED and drops the listener when destroyed.
        getParentFragmentManager().setFragmentResultListener(
                "saveKey",
                this,
                new SavedStatusCallback(this)
        );

    }
}
