/*
 * Shows the wallpapers of one category in a two-column grid and loads them once connectivity is
 * confirmed. onAttach creates the Glide request manager, onCreate reads the "categoryItem"
 * argument, onCreateView binds the views and onViewCreated shows the progress view, sets the title
 * from the category and installs the adapter. Each onResume calls enqueueInternetCheck;
 * onConnected then starts a background WallpaperLoader only while wallpapers is empty and loading
 * is false. showMessage and hideLoading post work to the UI thread so the loader thread can call
 * them.
 */
package com.gk.stylishqr.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ClickHandler;

import bindings.Wallpapers2Binding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.gk.stylishqr.data.CategoryItem;
import com.google.android.material.appbar.MaterialToolbar;

import app.ui.BaseAdFragment;
import app.ui.CategoryItemArgs;
import app.ui.ImageAdapter;
import app.ui.WallpaperLoader;
import app.ui.WallpaperStatusRunnable;

import kitet.social.tool.R;

import loading.LoadingBinding;

import androidx.viewbinding.ViewBindings;

import java.io.Serializable;
import java.util.ArrayList;

public class Wallpapers2Fragment extends BaseAdFragment {

    /**
     * Null after onDestroyView; onResume and onViewCreated dereference it, so they rely on a live
     * view.
     */
    public Wallpapers2Binding binding;
    public ImageAdapter adapter;
    public CategoryItem category;
    /**
     * Its emptiness decides both whether onResume hides the progress view and whether onConnected
     * starts a load.
     */
    public final ArrayList wallpapers = new ArrayList<>();
    /**
     * Set before the loader thread starts, so a second onConnected, for example after another
     * resume, does not start another thread while it is true.
     */
    public boolean loading = false;
    public RequestManager requestManager;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_wallpapers2, container, false);
        // Each required view is looked up in turn; the first missing one is reported by its id
        int id = R.id.listRcy;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.listRcy);
        if (list != null) {
            id = R.id.listToolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.listToolbar);
            if (toolbar != null) {
                id = R.id.lottiProgress;
                View progressView = ViewBindings.findChildViewById(view, R.id.lottiProgress);
                if (progressView != null) {
                    LoadingBinding progress = LoadingBinding.bind(progressView);
                    CoordinatorLayout root = (CoordinatorLayout) view;
                    // The trailing 5 is passed through to Wallpapers2Binding as given.
                    binding = new Wallpapers2Binding(root, list, toolbar, progress, 5);
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        requestManager = Glide.with(getHostContext());
    }

    /**
     * A missing key or null value throws IllegalArgumentException; with no bundle at all category
     * stays null and onViewCreated's category.description throws.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.arguments;
        if (arguments != null) {
            CategoryItemArgs categoryArgs = new CategoryItemArgs();
            arguments.setClassLoader(CategoryItemArgs.class.getClassLoader());
            if (!arguments.containsKey("categoryItem")) {
                throw new IllegalArgumentException("Required argument \"categoryItem\" is missing and does not have an android:defaultValue");
            }
            // Checks the CategoryItem class, not the value, so the result is the same on every
            // call.
            if (!Parcelable.class.isAssignableFrom(CategoryItem.class)
                    && !Serializable.class.isAssignableFrom(CategoryItem.class)) {
                throw new UnsupportedOperationException(CategoryItem.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            // A value of another type makes the cast throw ClassCastException.
            CategoryItem item = (CategoryItem) arguments.get("categoryItem");
            if (item == null) {
                throw new IllegalArgumentException("Argument \"categoryItem\" is marked as non-null but was passed a null value.");
            }
            categoryArgs.arguments.put("categoryItem", item);
            category = categoryArgs.getCategoryItem();
        }
    }

    /**
     * Dropping the binding releases the view hierarchy while the fragment itself may live on.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            binding = null;
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view) {
        // The progress view is shown on every view creation and hidden on resume only if
        // wallpapers already holds items, such as when the view is recreated after a load.
        binding.progress.container.setVisibility(View.VISIBLE);
        binding.toolbar.setTitle(category.description);
        binding.toolbar.setNavigationOnClickListener(new ClickHandler(13, this));
        adapter = new ImageAdapter(this, 2);
        binding.list.setLayoutManager(new GridLayoutManager(getHostContext(), 2));
        binding.list.setAdapter(adapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        enqueueInternetCheck();
        if (!wallpapers.isEmpty()) {
            binding.progress.container.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onConnected() {
        if (wallpapers.isEmpty() && !loading) {
            loading = true;
            showMessage(getString(R.string.loading_images));
            // WallpaperLoader with argument 0 runs off the main thread; UI changes reach the main
            // thread through showMessage and hideLoading.
            new Thread(new WallpaperLoader(this, 0)).start();
        }
    }

    /**
     * isAdded is checked on the calling thread; the posted runnable itself may still run after the
     * fragment detaches.
     */
    @Override
    public final void showMessage(String message) {
        if (isAdded()) {
            hostActivity.runOnUiThread(new WallpaperStatusRunnable(this, message, 0));
        }
    }

    public final void hideLoading() {
        if (isAdded()) {
            // The same WallpaperLoader class, given 1 instead of 0, is what runs on the UI thread
            // here.
            hostActivity.runOnUiThread(new WallpaperLoader(this, 1));
        }
    }
}
