/*
 * Shows a three-column grid of statuses with a multi-select bottom bar and a pull-to-refresh list.
 * onCreate reads the required "isBiz" argument and registers an activity-result launcher.
 * onCreateView binds every required view into RecentBinding or throws naming the first missing ID.
 * onViewCreated either starts a background RecentStatusLoader when the list is empty or posts a
 * refresh for data already held, then wires the toolbar, refresh and selection-bar listeners. The
 * statuses list and the inherited selectedStatuses are shared by loading, selection and the bottom
 * bar, and selection methods need the adapter that onViewCreated creates.
 */
package com.gk.stylishqr.fragments;

import loading.LoadingBinding;

import bindings.RecentBinding;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.BaseAdFragment;
import app.ui.RecentClickListener;
import app.ui.RecentFArgs;
import app.ui.RecentRefreshTask;
import app.ui.RecentResultHandler;
import app.ui.RecentStatusLoader;
import app.ui.StatusAdapter;
import app.ui.StatusShareFragment;

import com.gk.stylishqr.data.StatusModel;
import com.google.android.material.button.MaterialButton;

import app.ui.NoFilesBinding;

import app.wrap.ToolbarBinding;

import selection.SelectionBarBinding;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContract;

import kitet.social.tool.R;

public class RecentF extends StatusShareFragment {

    /**
     * Set only in onCreateView, so onViewCreated, updateSelectionBar and the listeners depend on
     * onCreateView having returned normally.
     */
    public RecentBinding binding;
    public StatusAdapter adapter;
    /**
     * Final and held by the fragment rather than the view, so it can survive view recreation;
     * onViewCreated uses its emptiness to choose between loading and refreshing.
     */
    public final ArrayList<StatusModel> statuses = new ArrayList<>();
    public String treeUri = "";
    /**
     * Stays false when the fragment has no arguments bundle; otherwise it chooses which app name
     * goes into the toolbar title.
     */
    public boolean isBiz;
    /**
     * Kept in a field so the null check in onCreate registers it at most once per instance.
     */
    public ActivityResultLauncher permissionLauncher;

    @Override
    public final void onCreate(@Nullable android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // A null bundle skips argument parsing entirely, but a bundle without "isBiz" is an error
        // rather than a default of false.
        if (arguments != null) {
            RecentFArgs args = new RecentFArgs();
            // The class loader is set before any read so the Bundle unparcels its contents with
            // the loader of the args class.
            arguments.setClassLoader(RecentFArgs.class.getClassLoader());
            if (!arguments.containsKey("isBiz")) {
                throw new IllegalArgumentException("Required argument \"isBiz\" is missing and does not have an android:defaultValue");
            }
            boolean isBizArgument = arguments.getBoolean("isBiz");
            // The value is copied into a RecentFArgs map and read back through isBiz(), so the
            // field gets whatever that accessor returns for the stored boolean.
            args.arguments.put("isBiz", isBizArgument);
            isBiz = args.isBiz();
        }

        // Registration happens in onCreate because AndroidX only accepts result launchers
        // registered before the fragment reaches the STARTED state.
        if(permissionLauncher == null) {
            permissionLauncher = registerForActivityResult(
                    new ActivityResultContract(3),
                    new RecentResultHandler(this)
            );
        }
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_recent, container, false);
        // Required child views are looked up in layout order; the first missing one is reported
        int missingId = R.id.cAppBar;
        // Each break jumps past the block to the throw at the end, which reports whatever
        // missingId was last set to; for example, if lottiProgress is absent, missingId was
        // already changed to it at the preceding step, so the message names lottiProgress.
        lookup:
        {
            View appBar = ViewBindings.findChildViewById(root, R.id.cAppBar);
            if (appBar == null) break lookup;
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(appBar);
            missingId = R.id.lottiProgress;
            View progressView = ViewBindings.findChildViewById(root, R.id.lottiProgress);
            if (progressView == null) break lookup;
            LoadingBinding progressBinding = LoadingBinding.bind(progressView);
            missingId = R.id.newStatusRcy;
            RecyclerView statusRecycler = (RecyclerView) ViewBindings.findChildViewById(root, R.id.newStatusRcy);
            if (statusRecycler == null) break lookup;
            missingId = R.id.permissionL;
            View permissionView = ViewBindings.findChildViewById(root, R.id.permissionL);
            if (permissionView == null) break lookup;
            // The button is searched inside the permission layout, not the root, and its absence
            // throws at once instead of breaking to the shared report.
            MaterialButton allowPermissionBtn = (MaterialButton) ViewBindings.findChildViewById(permissionView, R.id.allowPermissionBtn);
            if (allowPermissionBtn == null) {
                String resourceName = permissionView.getResources().getResourceName(R.id.allowPermissionBtn);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Assumes the permissionL view itself is a LinearLayout; the binding is built from the
            // layout and the button found above.
            LinearLayout permissionLayout = (LinearLayout) permissionView;
            LoadingBinding permissionBinding = new LoadingBinding(allowPermissionBtn, false, permissionLayout, 19);
            missingId = R.id.showNoFilesLayout;
            View noFilesView = ViewBindings.findChildViewById(root, R.id.showNoFilesLayout);
            if (noFilesView == null) break lookup;
            LinearLayout noFilesLayout = (LinearLayout) noFilesView;
            // Both noFilesGif and refreshBtn must exist, but neither is kept; NoFilesBinding
            // receives only the layout.
            if (ViewBindings.findChildViewById(noFilesView, R.id.noFilesGif) == null) {
                String resourceName = noFilesView.getResources().getResourceName(R.id.noFilesGif);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            if (ViewBindings.findChildViewById(noFilesView, R.id.refreshBtn) == null) {
                String resourceName = noFilesView.getResources().getResourceName(R.id.refreshBtn);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            NoFilesBinding noFilesBinding = new NoFilesBinding(noFilesLayout);
            missingId = R.id.statusBottomLayout;
            View bottomView = ViewBindings.findChildViewById(root, R.id.statusBottomLayout);
            if (bottomView == null) break lookup;
            // Children of the bottom bar track their own missing ID, which is reported against
            // bottomView after the inner block rather than against the root.
            int missingBottomId = R.id.bottomStatusOptions;
            bottomLookup:
            {
                LinearLayout bottomStatusOptions = (LinearLayout) ViewBindings.findChildViewById(bottomView, R.id.bottomStatusOptions);
                if (bottomStatusOptions == null) break bottomLookup;
                missingBottomId = R.id.clearSelectedItemsBtn;
                ImageView clearSelectedBtn = (ImageView) ViewBindings.findChildViewById(bottomView, R.id.clearSelectedItemsBtn);
                if (clearSelectedBtn == null) break bottomLookup;
                missingBottomId = R.id.noOfSelectedItemsTV;
                TextView selectedCount = (TextView) ViewBindings.findChildViewById(bottomView, R.id.noOfSelectedItemsTV);
                if (selectedCount == null) break bottomLookup;
                missingBottomId = R.id.saveBtn;
                ImageView saveBtn = (ImageView) ViewBindings.findChildViewById(bottomView, R.id.saveBtn);
                if (saveBtn == null) break bottomLookup;
                missingBottomId = R.id.selectAllBtn;
                ImageView selectAllBtn = (ImageView) ViewBindings.findChildViewById(bottomView, R.id.selectAllBtn);
                if (selectAllBtn == null) break bottomLookup;
                missingBottomId = R.id.shareBtn;
                ImageView shareBtn = (ImageView) ViewBindings.findChildViewById(bottomView, R.id.shareBtn);
                if (shareBtn == null) break bottomLookup;
                missingBottomId = R.id.waShareBtn;
                ImageView waShareBtn = (ImageView) ViewBindings.findChildViewById(bottomView, R.id.waShareBtn);
                if (waShareBtn == null) break bottomLookup;
                SelectionBarBinding bottomBinding = new SelectionBarBinding(bottomStatusOptions, clearSelectedBtn, selectedCount,
                        saveBtn, selectAllBtn, shareBtn, waShareBtn);
                // This lookup sits inside the inner block but breaks the outer label, so a missing
                // swipeRefreshLayout is reported through missingId, not missingBottomId.
                missingId = R.id.swipeRefreshLayout;
                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, R.id.swipeRefreshLayout);
                if (swipeRefresh == null) break lookup;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
                binding = new RecentBinding(coordinatorLayout, toolbarBinding, progressBinding, statusRecycler,
                        permissionBinding, noFilesBinding, bottomBinding, swipeRefresh);
                return coordinatorLayout;
            }
            String resourceName = bottomView.getResources().getResourceName(missingBottomId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // An empty list shows the progress view, hides the list and the no-files view, and starts
        // a load; a non-empty list (data kept across view recreation) shows the list and refreshes
        // it instead.
        if (statuses.isEmpty()) {
            binding.progress.container.setVisibility(View.VISIBLE);
            binding.swipeRefresh.setVisibility(View.GONE);
            binding.layoutNoFile.root.setVisibility(View.GONE);

            // Guards getHostContext and getString, which need the fragment attached; when detached
            // the progress view stays visible with nothing loading.
            if (isAdded()) {
                // Load the statuses in the background
                Context applicationContext = getHostContext().getApplicationContext();
                String prefsName = getString(R.string.prefs);
                // The loader runs on a new thread and receives this fragment, the application
                // context and the prefs file name.
                new Thread(new RecentStatusLoader(this, applicationContext, prefsName, 14)).start();
            }

        } else {
            binding.progress.container.setVisibility(View.GONE);
            binding.swipeRefresh.setVisibility(View.VISIBLE);
            binding.layoutNoFile.root.setVisibility(View.GONE);
            refreshStatusList();
        }
        // The updates string is the format pattern and the chosen app name is its argument.
        binding.toolbar.toolbar.setTitle(String.format(
                BaseAdFragment.locale,
                getString(R.string.updates), getString(isBiz ? R.string.w4b : R.string.whatapp))
        );
        binding.toolbar.toolbar.setNavigationOnClickListener(new RecentClickListener(this, 1));

        // The same handler class serves both the result launcher and pull-to-refresh.
        binding.swipeRefresh.setOnRefreshListener(new RecentResultHandler(this));
        binding.statusRecycler.setLayoutManager(new GridLayoutManager(getHostContext(), 3));
        // A new adapter is made on every view creation and reads the fragment it is given.
        adapter = new StatusAdapter(this);
        binding.statusRecycler.setAdapter(adapter);


        // Every selection-bar button shares one listener class; the integer passed alongside the
        // fragment tells the listener which action to run.
        binding.bottom.clearSelectedBtn.setOnClickListener(new RecentClickListener(this, 2));
        binding.bottom.selectAllBtn.setOnClickListener(new RecentClickListener(this, 3));
        binding.bottom.shareBtn.setOnClickListener(new RecentClickListener(this, 4));
        binding.bottom.waShareBtn.setOnClickListener(new RecentClickListener(this, 5));

        binding.bottom.saveBtn.setOnClickListener(new RecentClickListener(this, 6));

    }


    /**
     * Every item's isChecked flag and the selection are cleared before the mode changes, so
     * entering or leaving selection mode starts with nothing selected. Exceptions are printed, not
     * rethrown.
     */
    public final void setSelectionMode(boolean enable) {
        try {
            for (StatusModel st : statuses) {
                if (st.isChecked) st.isChecked = false;
            }
            selectedStatuses.clear();
            // notifyDataSetChanged rebinds every item so the cleared checks and new mode show at
            // once; an adapter still null here is caught by the surrounding try.
            adapter.selectionMode = enable;
            adapter.notifyDataSetChanged();
            updateSelectionBar();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when detached; otherwise empties both the selection and the list on the calling
     * thread before a loader thread reads the given URI.
     */
    public final void loadFromUri(Uri uri) {
        if (!isAdded()) return;
        try {
            selectedStatuses.clear();
            statuses.clear();
            new Thread(new RecentStatusLoader(this, getHostContext().getApplicationContext(), uri, 15)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hides the bar when nothing is selected; otherwise shows the count and picks the select-all
     * icon by comparing sizes. For example, 3 of 10 selected shows "3" with select_all, while 10
     * of 10 shows deselect_all.
     */
    public final void updateSelectionBar() {
        if (selectedStatuses.isEmpty()) {
            binding.bottom.container.setVisibility(View.GONE);
            return;
        }
        binding.bottom.container.setVisibility(View.VISIBLE);
        binding.bottom.selectedCount.setText(String.format(BaseAdFragment.locale, "%d", selectedStatuses.size()));

        // Only the sizes are compared, so the icon flips to deselect_all whenever the selection
        // count equals the list count.
        if (selectedStatuses.size() != statuses.size()) {
            binding.bottom.selectAllBtn.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.select_all, getHostContext().getTheme()));
        } else {
            binding.bottom.selectAllBtn.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.deselect_all, getHostContext().getTheme()));
        }
    }


    /**
     * Posting through the host activity lets background loaders call this; when called on the UI
     * thread runOnUiThread runs the task immediately rather than queuing it.
     */
    public final void refreshStatusList() {
        if (!isAdded()) return;
        hostActivity.runOnUiThread(new RecentRefreshTask(this, 0));
    }

}
