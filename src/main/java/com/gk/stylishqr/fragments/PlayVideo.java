/*
 * Plays a single video whose URI arrives as a navigation argument. onCreate reads and validates
 * "videoUri", onCreateView checks for the app bar and the VideoView and stores them in binding,
 * and onViewCreated titles the toolbar, attaches a MediaController and a completion listener and
 * starts playback. onStart sets the URI and starts again each time the fragment becomes visible.
 */
package com.gk.stylishqr.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import binding.FragmentBinding;

import com.google.android.material.appbar.MaterialToolbar;

import app.handlers.ClickHandler;

import kitet.social.tool.R;

import app.ui.BackPressCallback;
import app.ui.PlayVideoArgs;
import app.ui.PlayerCompletionListener;
import app.ui.StatusShareFragment;

import androidx.viewbinding.ViewBindings;

import app.wrap.ToolbarBinding;

public class PlayVideo extends StatusShareFragment {

    public FragmentBinding binding;
    /**
     * Set only in onCreate and only when arguments exist; with no arguments it stays null.
     */
    public String videoUri;

    @Override
    public void onStart() {
        // Setting the URI again before start makes playback begin from the source on every return
        // to the started state.
        super.onStart();
        ((VideoView) binding.content).setVideoURI(Uri.parse(videoUri));
        ((VideoView) binding.content).start();
    }

    @Override
    public void onViewCreated(View view) {
        MaterialToolbar toolbar = (MaterialToolbar) ((ToolbarBinding) binding.appBar).toolbar;
        toolbar.setTitle(getString(R.string.video_view));
        toolbar.setNavigationOnClickListener(new ClickHandler(12, this));
        ((VideoView) binding.content).setVideoURI(Uri.parse(videoUri));
        MediaController mediaController = new MediaController(getHostContext());
        // The controller anchors to the VideoView so its playback controls appear over that view.
        mediaController.setAnchorView((VideoView) binding.content);
        ((VideoView) binding.content).setMediaController(mediaController);
        ((VideoView) binding.content).setOnCompletionListener(new PlayerCompletionListener(this));
        ((VideoView) binding.content).start();
        // Tied to the view lifecycle owner, so the callback goes away with this view.
        hostActivity.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressCallback(this, 1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null arguments bundle skips validation entirely and leaves videoUri unset.
        Bundle bundle = this.arguments;
        if (bundle != null) {
            PlayVideoArgs args = new PlayVideoArgs();
            // The class loader is set on the bundle before it is read for the args type.
            bundle.setClassLoader(PlayVideoArgs.class.getClassLoader());
            // A missing key and a null value fail with different messages, so the exception shows
            // which case occurred.
            if (bundle.containsKey("videoUri")) {
                String string = bundle.getString("videoUri");
                if (string != null) {
                    // The value goes through the args object, and videoUri is then read back from
                    // it.
                    args.arguments.put("videoUri", string);
                    this.videoUri = args.getVideoUri();
                } else {
                    throw new IllegalArgumentException("Argument \"videoUri\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"videoUri\" is missing and does not have an android:defaultValue");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_play_video, container, false);
        // missingId follows the lookup in progress, so the exception names the missing view.
        int missingId = R.id.cAppBar;
        View cAppBar = ViewBindings.findChildViewById(view, R.id.cAppBar);
        if (cAppBar != null) {
            ToolbarBinding toolbar = ToolbarBinding.bind(cAppBar);
            VideoView videoView = (VideoView) ViewBindings.findChildViewById(view, R.id.showVideoVideo);
            if (videoView != null) {
                CoordinatorLayout root = (CoordinatorLayout) view;
                binding = new FragmentBinding(root, toolbar, videoView, 9);
                return root;
            }
            // Reached only when the VideoView lookup fails after the app bar was found.
            missingId = R.id.showVideoVideo;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
