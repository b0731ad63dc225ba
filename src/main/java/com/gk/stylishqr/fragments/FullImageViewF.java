/*
 * Shows a paged image viewer with a counter, a preview thumbnail, and save, shuffle, previous,
 * next and set-as-wallpaper buttons. onAttach creates the Glide manager. onCreate reads the link
 * and title arguments, fixes the counter locale and registers the crop launcher. onCreateView then
 * builds the binding that onViewCreated wires up. Loading keys off imageNames: while it is empty,
 * onResume asks for a connectivity check and onConnected starts a background load thread. For
 * wallpapers, startCrop saves the bitmap to the cache and opens uCrop, applyWallpaper sets the
 * result on the home screen, lock screen or both, and onDestroy deletes cached files.
 */
package com.gk.stylishqr.fragments;

import callbacks.CacheFileFilter;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.handlers.CallbackDispatcher;
import app.ui.BaseAdFragment;
import app.ui.FullImageClickListener;
import app.ui.FullImageLoadTask;
import app.ui.FullImageMessageTask;
import app.ui.FullImageViewFArgs;
import app.ui.ImageAdapter;
import app.ui.ImageLoadCallback;
import app.ui.PageChangeDispatcher;


import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.snackbar.Snackbar;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.model.AspectRatio;

import bindings.FullImageViewBinding;

import androidx.activity.result.contract.ActivityResultContract;

import loading.LoadingBinding;

import androidx.viewbinding.ViewBindings;

import widgets.FrameBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import kitet.social.tool.R;

import androidx.activity.result.ActivityResultLauncher;

public class FullImageViewF extends BaseAdFragment {

    public FullImageViewBinding binding;
    /**
     * imageSource and title come from the navigation arguments in onCreate and stay null when none
     * were passed.
     */
    public String imageSource, title;
    /**
     * Fixed once in onCreate, so the counter digits follow the first configured locale.
     */
    public Locale counterLocale;
    /**
     * Empty means nothing is loaded yet; onResume, onConnected and updatePageInfo all test this
     * before acting.
     */
    public final ArrayList<String> imageNames = new ArrayList<>();
    public ImageAdapter pagerAdapter;
    public RequestManager glideManager;
    /**
     * Registered in onCreate; startCrop launches it, and CallbackDispatcher receives the result.
     */
    public ActivityResultLauncher cropLauncher;
    /**
     * startCrop stores the target here so it stays on the fragment after the crop screen has been
     * launched.
     */
    public int wallpaperTarget = 0; // 0=both, 1=home, 2=lock
    /**
     * Closed by applyWallpaper on success and by hideLoading; both check that it exists and is
     * showing.
     */
    public BottomSheetDialog optionsDialog;

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The progress include is hidden on every resume, whatever state the last visit left it
        // in.
        binding.progress.container.setVisibility(View.GONE);

        // Only load if not already loaded
        if (imageNames.isEmpty())
            enqueueInternetCheck();
    }

    @Override
    public final void onViewCreated(View rootView) {
        binding.toolbar.setTitle(title);
        // The toolbar title comes from the "title" argument, and the click listeners are told
        // apart only by their numeric codes.
        binding.toolbar.setNavigationOnClickListener(new FullImageClickListener(this, 1));

        binding.saveButton.setOnClickListener(new FullImageClickListener(this, 2));
        binding.shuffleButton.setOnClickListener(new FullImageClickListener(this, 3));

        binding.previousButton.setOnClickListener(new FullImageClickListener(this, 4));
        binding.nextButton.setOnClickListener(new FullImageClickListener(this, 5));
        binding.wallpaperButton.setOnClickListener(new FullImageClickListener(this, 6));

        pagerAdapter = new ImageAdapter(this, 0);
        // Keeps one page on each side of the current one built.
        binding.pager.setOffscreenPageLimit(1);
        binding.pager.setAdapter(pagerAdapter);
        binding.pager.registerOnPageChangeCallback(new PageChangeDispatcher(this, 0));

        // Posted to the banner frame, so the task runs after the frame has been attached and laid
        // out.
        binding.bannerHolder.frame.post(new FullImageLoadTask(this, 1));
    }

    /**
     * Saves the bitmap as a cache JPEG and opens uCrop on it, bounded by the real screen size.
     * target keeps the 1 = home, 2 = lock, other = both meaning of wallpaperTarget. Nothing
     * happens when the fragment is not added, and any failure along the way goes to showError.
     */
    public static void startCrop(FullImageViewF fragment, Bitmap bitmap, int target) {
        if (!fragment.isAdded())
            return;

        fragment.wallpaperTarget = target;
        try {
            var cacheDir = fragment.requireActivity().getCacheDir();
            // The names carry the current millisecond time, so each crop writes new files and does
            // not overwrite earlier ones.
            File sourceFile = new File(cacheDir, "crop_source_" + System.currentTimeMillis() + ".jpg");
            final File destFile = new File(cacheDir, "crop_dest_" + System.currentTimeMillis() + ".jpg");

            // Save bitmap to file
            try (FileOutputStream out = new FileOutputStream(sourceFile)) {
                // Quality 100 is the highest JPEG setting; the try-with-resources closes the
                // stream before uCrop reads the file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }

            final String authority = fragment.requireActivity().getPackageName() + ".file_provider";
            // The input is given as a content Uri from this app's FileProvider, while the output
            // is a plain file Uri in the same cache folder.
            Uri sourceUri = FileProvider.getUriForFile(fragment.requireActivity(), authority, sourceFile);
            Uri destinationUri = Uri.fromFile(destFile);

            // Get actual screen dimensions
            DisplayMetrics metrics = new DisplayMetrics();
            // getRealMetrics includes system bars, so the size is the full display and not only
            // the app window.
            fragment.hostActivity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            final int screenWidth = metrics.widthPixels;
            final int screenHeight = metrics.heightPixels;

            Bundle options = new Bundle();
            // Colors
            final int primaryColor = ContextCompat.getColor(fragment.requireActivity(), R.color.purple_500);
            final int accentColor = ContextCompat.getColor(fragment.requireActivity(), R.color.purple_500);
            options.putInt("com.yalantis.ucrop.ToolbarColor", primaryColor);
            options.putInt("com.yalantis.ucrop.UcropColorControlsWidgetActive", accentColor);
            options.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor",
                    ContextCompat.getColor(fragment.requireActivity(), android.R.color.white));

            // Background
            options.putInt("com.yalantis.ucrop.UcropRootViewBackgroundColor",
                    ContextCompat.getColor(fragment.requireActivity(), R.color.black));
            // For example, target 2 gives the lock-screen label, and 0 or any value other than 1
            // and 2 gives the "both" label.
            String targetLabel = target == 1 ? fragment.getString(R.string.as_home_screen)
                    : target == 2 ? fragment.getString(
                    R.string.as_lock_screen) : fragment.getString(R.string.both);
            options.putString("com.yalantis.ucrop.UcropToolbarTitleText",
                    fragment.getString(R.string.crop_and_set) + " - " + targetLabel);

            // Compression
            options.putInt("com.yalantis.ucrop.CompressionQuality", 100);
            // The output format is passed by enum name, so "JPEG" matches the format of the source
            // file.
            options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.JPEG.name());

            // Crop frame settings
            options.putBoolean("com.yalantis.ucrop.ShowCropFrame", true);
            options.putBoolean("com.yalantis.ucrop.ShowCropGrid", true);
            options.putInt("com.yalantis.ucrop.CropGridColumnCount", 3); // 3x3 grid
            options.putInt("com.yalantis.ucrop.CropGridRowCount", 3);
            // Crop frame appearance - white frame and grid
            options.putInt("com.yalantis.ucrop.CropFrameColor", ContextCompat.getColor(fragment.requireActivity(), R.color.white));
            options.putInt("com.yalantis.ucrop.CropGridColor", ContextCompat.getColor(fragment.requireActivity(), R.color.white));

            // Enable free style crop to allow any aspect ratio
            options.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true);

            // Keep the bottom controls visible
            options.putBoolean("com.yalantis.ucrop.HideBottomControls", false);

            // Custom aspect ratios: Original first, then common ratios
            AspectRatio original = new AspectRatio("Original", 0, 0);
            AspectRatio ratio1_1 = new AspectRatio("1:1", 1, 1);
            AspectRatio ratio4_3 = new AspectRatio("4:3", 4, 3);
            AspectRatio ratio3_2 = new AspectRatio("3:2", 3, 2);
            AspectRatio ratio16_9 = new AspectRatio("16:9", 16, 9);
            AspectRatio ratio9_16 = new AspectRatio("9:16", 9, 16);

            // Index 0 is the first entry in the list below, the "Original" ratio.
            options.putInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0); // Select "Original" by default
            options.putParcelableArrayList("com.yalantis.ucrop.AspectRatioOptions",
                    new ArrayList<>(Arrays.asList(original, ratio1_1, ratio4_3, ratio3_2,
                            ratio16_9, ratio9_16)));

            // Use actual screen dimensions for max size
            int maxScreenWidth = screenWidth < 10 ? 10 : screenWidth;
            // Each limit is at least 10: a reported width of 0 becomes 10, while 1080 stays 1080.
            int maxScreenHeight = screenHeight < 10 ? 10 : screenHeight;
            // Build UCrop intent
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
            bundle.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
            bundle.putInt("com.yalantis.ucrop.MaxSizeX", maxScreenWidth);
            bundle.putInt("com.yalantis.ucrop.MaxSizeY", maxScreenHeight);
            // The option extras are merged into the same bundle as the input, output and size
            // keys, and the bundle is attached to an explicit intent for UCropActivity.
            bundle.putAll(options);

            intent.setClass(fragment.requireActivity(), UCropActivity.class);
            intent.putExtras(bundle);
            fragment.cropLauncher.launch(intent);

        } catch (Exception e) {
            e.printStackTrace();
            // Falls back to the generic load-failure text when the exception has no message.
            fragment.showError(e.getMessage() != null ?
                    e.getMessage()
                    : fragment.getString(R.string.failed_to_load));
        }
    }

    @Override
    public final void onConnected() {
        // Only the first time; once imageNames has entries, later calls do not start another load
        // thread.
        if (imageNames.isEmpty()) {
            // The message is shown before the thread starts, and FullImageLoadTask does the load
            // off the main thread.
            showMessage(getString(R.string.loading_an_image));
            Thread thread = new Thread(new FullImageLoadTask(this, 0));
            thread.start();
        }
    }

    @Override
    public final void showMessage(String message) {
        // Posted to the UI thread so worker threads can call it. It is dropped when isAdded() is false.
        if (isAdded())
            hostActivity.runOnUiThread(new FullImageMessageTask(this, message, 1));
    }

    public final void deleteCachedFiles() {
        try {
            // Only files accepted by CacheFileFilter(2) are deleted. listFiles can return null,
            // and any exception, including one from requireActivity after detaching, is swallowed.
            File[] files = requireActivity().getCacheDir().listFiles(new CacheFileFilter(2));
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Writes the bitmap as wallpaper for target 1 (home), 2 (lock) or anything else (both), then
     * shows a confirmation snackbar. Only IOException is caught here and reported through
     * showError.
     */
    public final void applyWallpaper(Bitmap bitmap, int target) {
        if (!isAdded())
            return;
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(requireActivity());
            String message;

            if (target == 1) {
                // Home screen only
                wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                message = "Home screen wallpaper set!";
            } else if (target == 2) {
                // Lock screen only
                wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK);
                message = "Lock screen wallpaper set!";
            } else {
                // Both
                wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                // The "both" case makes two separate calls. If the lock-screen call throws after
                // the home call succeeded, the home wallpaper stays changed and no snackbar is
                // shown.
                wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK);
                message = "Wallpaper set for both screens!";
            }

            Snackbar.make(binding.root, message).show();

            // The options dialog is closed only after every setBitmap call has succeeded.
            if (optionsDialog != null && optionsDialog.isShowing())
                optionsDialog.dismiss();

        } catch (IOException e) {
            showError(e.getMessage());
        }
    }

    /**
     * Hides the loading include and closes the set-as sheet if it is still open.
     */
    public final void hideLoading() {
        // binding may be null here because this can run when no view is attached.
        if (binding != null)
            binding.progress.container.setVisibility(View.GONE);
        if (optionsDialog != null && optionsDialog.isShowing())
            optionsDialog.dismiss();
    }

    /**
     * Posted to the UI thread like showMessage; the 0 code sets it apart from the plain message
     * task.
     */
    public final void showError(String error) {
        if (isAdded())
            hostActivity.runOnUiThread(new FullImageMessageTask(this, error, 0));
    }

    // Helper method to update page info
    public final void updatePageInfo() {
        // Needs at least one name, and the pager's current item must be a valid index into
        // imageNames.
        if (imageNames.isEmpty() || !isAdded())
            return;
        // Used as an index into imageNames below, so the pager must never hold more pages than
        // imageNames has entries.
        int current = binding.pager.getCurrentItem();
        int total = imageNames.size();
        // Shown 1-based: item 0 of 5 reads "1 / 5". counterLocale fixes how the digits are written.
        binding.counterView.setText(String.format(counterLocale, "%d / %d", current + 1, total));

        binding.toolbar.setSubtitle(getString(R.string.swipe_to_view_images));

        // Update preview
        String currentName = imageNames.get(current);
        binding.previewIndicator.setVisibility(View.VISIBLE);
        glideManager
                .load("https://wallpaperaccess.com/thumb/" + currentName + ".jpg")
                .placeholder(R.drawable.placeholder)
                .listener(new ImageLoadCallback(0, this))
                .into(binding.previewImage);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Glide is bound to the host activity, so its requests follow that activity's lifecycle.
        glideManager = Glide.with(requireActivity());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.arguments;
        if (arguments != null) {
            // Both values are read from separate FullImageViewFArgs parses of the same bundle.
            imageSource = FullImageViewFArgs.fromBundle(arguments).getLink();
            title = FullImageViewFArgs.fromBundle(this.arguments).getTitle();
        }

        if (counterLocale == null) {
            counterLocale = getResources().getConfiguration().getLocales().get(0);
        }
        // Registering in onCreate meets the Activity Result rule that launchers be registered
        // before the fragment starts.
        cropLauncher = registerForActivityResult(
                new ActivityResultContract(3),
                new CallbackDispatcher(15, this)
        );
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_full_image_view, container, false);
        // missingId tracks the view currently being looked up, so the exception names the first
        // one absent. For example, a layout without counterTV reports that ID.
        int missingId = R.id.bannerFrame;
        View bannerView = ViewBindings.findChildViewById(view, R.id.bannerFrame);
        if (bannerView != null) {
            FrameLayout bannerFrame = (FrameLayout) bannerView;
            // The banner frame gets its own small binding, which onViewCreated later posts the
            // load task on.
            FrameBinding bannerHolder = new FrameBinding(5, bannerFrame);
            missingId = R.id.counterTV;
            TextView counterView = (TextView) ViewBindings.findChildViewById(view, R.id.counterTV);
            if (counterView != null) {
                missingId = R.id.imageViewPager2;
                ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.imageViewPager2);
                if (pager != null) {
                    missingId = R.id.lottiProgress;
                    View progressView = ViewBindings.findChildViewById(view, R.id.lottiProgress);
                    if (progressView != null) {
                        LoadingBinding progress = LoadingBinding.bind(progressView);
                        missingId = R.id.nextImage;
                        MaterialButton nextButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.nextImage);
                        if (nextButton != null) {
                            missingId = R.id.previewCard;
                            MaterialCardView previewCard = (MaterialCardView) ViewBindings.findChildViewById(view,
                                    R.id.previewCard);
                            if (previewCard != null) {
                                missingId = R.id.previewImageView;
                                ImageView previewImage = (ImageView) ViewBindings.findChildViewById(view, R.id.previewImageView);
                                if (previewImage != null) {
                                    missingId = R.id.previewLoadingIndicator;
                                    CircularProgressIndicator previewIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view,
                                            R.id.previewLoadingIndicator);
                                    if (previewIndicator != null) {
                                        missingId = R.id.previousImage;
                                        MaterialButton previousButton = (MaterialButton) ViewBindings.findChildViewById(view,
                                                R.id.previousImage);
                                        if (previousButton != null) {
                                            missingId = R.id.saveBtn;
                                            MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(view,
                                                    R.id.saveBtn);
                                            if (saveButton != null) {
                                                missingId = R.id.shuffleImage;
                                                MaterialButton shuffleButton = (MaterialButton) ViewBindings.findChildViewById(view,
                                                        R.id.shuffleImage);
                                                if (shuffleButton != null) {
                                                    missingId = R.id.subListToolbar;
                                                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view,
                                                            R.id.subListToolbar);
                                                    if (toolbar != null) {
                                                        missingId = R.id.wallpaperBtn;
                                                        MaterialButton wallpaperButton = (MaterialButton) ViewBindings.findChildViewById(view,
                                                                R.id.wallpaperBtn);
                                                        if (wallpaperButton != null) {
                                                            // The inflated root must be a FrameLayout for this
                                                            // cast to succeed.
                                                            FrameLayout root = (FrameLayout) view;
                                                            binding = new FullImageViewBinding(root, bannerHolder, counterView, pager,
                                                                    progress, nextButton, previewCard, previewImage, previewIndicator,
                                                                    previousButton, saveButton, shuffleButton, toolbar, wallpaperButton);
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
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cached files, including crop sources and outputs that match the filter, are removed once
        // the fragment is destroyed.
        deleteCachedFiles();
    }

}
