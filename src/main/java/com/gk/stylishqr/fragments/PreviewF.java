/*
 * Shows a list of items in a ViewPager2 with share, next, previous and shuffle controls. onCreate
 * copies the starting index and the item list from the arguments, and onCreateView checks for the
 * banner frame, bottom panel, app bar, buttons and pager and fills a PreviewBinding. onViewCreated
 * attaches a ContentAdapter over items, registers a page-change dispatcher and wires each control
 * to a PreviewNavListener with its own mode. updateTitle keeps the toolbar in "current/total" form
 * and shows an interstitial on some pages.
 */
package com.gk.stylishqr.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Locale;

import kitet.social.tool.R;

import layouts.PreviewBinding;

import app.ui.list.ContentAdapter;

import app.ui.BaseAdFragment;
import app.ui.PageChangeDispatcher;
import app.ui.PreviewArgs;
import app.ui.PreviewNavListener;
import app.ui.PreviewPageTask;
import app.ui.StatusShareFragment;

import androidx.viewbinding.ViewBindings;

import widgets.FrameBinding;
import app.wrap.ToolbarBinding;

public class PreviewF extends StatusShareFragment {

    /**
     * Final and filled once in onCreate; the adapter gets this same list object.
     */
    public final ArrayList items;
    public PreviewBinding binding;

    /**
     * Static, so the last value read from arguments is shared by every instance; -1 means no start
     * index was given.
     */
    public static int startPosition = -1;

    public PreviewF() {
        super();
        this.items = new ArrayList<>();
    }

    @Override
    public void onViewCreated(View view) {
        MaterialToolbar toolbar = this.binding.appBar.toolbar;
        toolbar.setNavigationOnClickListener(new PreviewNavListener(this, 0));

        RequestManager requestManager = Glide.with(getHostContext());
        ContentAdapter adapter = new ContentAdapter(this.items, requestManager, this, 1);
        ViewPager2 viewPager = this.binding.viewPager;
        viewPager.setAdapter(adapter);

        // Page changes go to a dispatcher that holds this fragment, so it can call back into it.
        viewPager.registerOnPageChangeCallback(new PageChangeDispatcher(this, 1));

        // The start-position work runs only with a non-empty list and a given index; otherwise the
        // title is not set here.
        if (!items.isEmpty() && startPosition != -1) {
            // Posted so the task runs after the pager has processed its adapter, not within this
            // callback.
            viewPager.post(new PreviewPageTask(this, 0));
            // The index is zero-based and shown one-based: startPosition 2 with 5 items gives
            // "3/5".
            toolbar.setTitle(String.format(locale, "%d/%d", startPosition + 1, items.size()));
        }

        this.binding.shareBtn.setOnClickListener(new PreviewNavListener(this, 1));
        this.binding.pwaShareBtn.setOnClickListener(new PreviewNavListener(this, 2));
        this.binding.nextBtn.setOnClickListener(new PreviewNavListener(this, 3));
        this.binding.shuffleBtn.setOnClickListener(new PreviewNavListener(this, 4));
        this.binding.previousBtn.setOnClickListener(new PreviewNavListener(this, 5));
        // Posted to the banner frame's queue, so the task runs once the frame is in the view tree.
        this.binding.banner.frame.post(new PreviewPageTask(this, 1));
    }

    public void updateTitle() {
        MaterialToolbar toolbar = this.binding.appBar.toolbar;
        Locale locale = BaseAdFragment.locale;
        // With index 0 and 10 items the title is "1/10".
        int currentItem = this.binding.viewPager.getCurrentItem();
        toolbar.setTitle(String.format(locale, "%d/%d", currentItem + 1, this.items.size()));
        // every third page shows an interstitial
        if (this.binding.viewPager.getCurrentItem() > 0 && this.binding.viewPager.getCurrentItem() % 3 == 0) {
            // Indexes 3, 6 and 9 trigger it, shown as pages 4, 7 and 10; index 0 never does, since
            // 0 % 3 is also 0.
            showInterstitial();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.arguments;
        if (bundle != null) {
            // Written to the static field, so it also affects other instances that read
            // startPosition.
            startPosition = PreviewArgs.fromBundle(bundle).getIndex();
            ArrayList list = PreviewArgs.fromBundle(this.arguments).getList();
            // An empty list adds nothing, and onViewCreated then skips the start-position setup.
            if (!list.isEmpty()) {
                this.items.addAll(list);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_preview, container, false);
        // missingId follows the lookup in progress, so the exception names the first missing view.
        int missingId = R.id.bF;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.bF);
        if (frameLayout != null) {
            // The bF frame is wrapped here and reached later as banner.frame. The bottomPanel
            // LinearLayout is only checked for presence and is not kept.
            FrameBinding banner = new FrameBinding(5, frameLayout);
            missingId = R.id.bottomPanel;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bottomPanel);
            if (linearLayout != null) {
                missingId = R.id.cAppBar;
                View cAppBar = ViewBindings.findChildViewById(view, R.id.cAppBar);
                if (cAppBar != null) {
                    ToolbarBinding appBar = ToolbarBinding.bind(cAppBar);
                    missingId = R.id.pNextBtn;
                    MaterialButton pNextBtn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.pNextBtn);
                    if (pNextBtn != null) {
                        missingId = R.id.pPreviousBtn;
                        MaterialButton pPreviousBtn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.pPreviousBtn);
                        if (pPreviousBtn != null) {
                            missingId = R.id.previewViewPager2;
                            ViewPager2 previewViewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.previewViewPager2);
                            if (previewViewPager2 != null) {
                                missingId = R.id.pshareBtn;
                                MaterialButton pshareBtn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.pshareBtn);
                                if (pshareBtn != null) {
                                    missingId = R.id.pwaShareBtn;
                                    MaterialButton pwaShareBtn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.pwaShareBtn);
                                    if (pwaShareBtn != null) {
                                        missingId = R.id.shuffleBtn;
                                        MaterialButton shuffleBtn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.shuffleBtn);
                                        if (shuffleBtn != null) {
                                            CoordinatorLayout root = (CoordinatorLayout) view;
                                            // Filled field by field; each button is stored under a
                                            // shorter name than its view id, e.g. pNextBtn becomes
                                            // nextBtn.
                                            PreviewBinding binding = new PreviewBinding();
                                            binding.root = root;
                                            binding.banner = banner;
                                            binding.appBar = appBar;
                                            binding.nextBtn = pNextBtn;
                                            binding.previousBtn = pPreviousBtn;
                                            binding.viewPager = previewViewPager2;
                                            binding.shareBtn = pshareBtn;
                                            binding.pwaShareBtn = pwaShareBtn;
                                            binding.shuffleBtn = shuffleBtn;
                                            this.binding = binding;
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the lookup that returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
