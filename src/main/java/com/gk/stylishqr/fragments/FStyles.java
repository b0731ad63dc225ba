/*
 * Shows a font-styles screen: a list of styled renderings of the user's text, with buttons that
 * switch between all styles and favorites. onCreate takes the required "preText" argument, and
 * onCreateView inflates the layout and builds the binding, so it must run before onViewCreated
 * uses it. onViewCreated wires the toolbar, buttons, adapter and text watcher, and starts a
 * background thread. A non-empty preText is then placed in the input. Favorites live as a string
 * set under "favoritedStyles" in private preferences, and updateFavorites moves list updates onto
 * the UI thread so worker threads can call it.
 */
package com.gk.stylishqr.fragments;

import loading.LoadingBinding;

import app.dispatch.TaskDispatcher;
import app.handlers.DismissClickListener;
import app.ui.FavoriteRemoveListener;
import app.ui.StyleActionListener;
import app.ui.StyledTextGenerator;
import app.ui.FStylesArgs;
import adapters.StyleAdapter;
import app.wrap.ToolbarBinding;

import watchers.FontInputWatcher;

import layouts.FragmentFontStyleBinding;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertController.AlertParams;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.DeferredTask;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

import kitet.social.tool.R;

public class FStyles extends StyledTextGenerator {

    public static final int INITIAL_FILTER = 0;
    public final ArrayList<JSONObject> styleItems = new ArrayList<>();
    /**
     * Stays empty unless onCreate received a "preText" argument; a non-empty value is typed into
     * the input at the end of onViewCreated.
     */
    public String preText = "";

    /**
     * Set only in onCreateView; onViewCreated reads it without a null check, so the view must be
     * inflated first.
     */
    public FragmentFontStyleBinding binding;
    public StyleAdapter stylesAdapter;

    @Override
    public final void onViewCreated(View rootView) {
        binding.allFontStylesBtn.setEnabled(false);
        // inputText is seeded with the sample string before the adapter, background thread and
        // watcher are created, so they start from that text.
        inputText = getString(R.string.sample_input_text);

        binding.toolbarBinding.toolbar.setTitle(getString(R.string.font_styles));
        binding.toolbarBinding.toolbar
                .setNavigationOnClickListener(new StyleActionListener(this, 0));

        // An empty fontStyles list means the styles are not ready yet, so the loading include is
        // shown in place of the list; otherwise the list is shown at once.
        if (fontStyles.isEmpty()) {
            binding.loadingBinding.container.setVisibility(View.VISIBLE);
            binding.recycler.setVisibility(View.GONE);
        } else {
            binding.loadingBinding.container.setVisibility(View.GONE);
            binding.recycler.setVisibility(View.VISIBLE);
        }

        binding.allFontStylesBtn.setOnClickListener(new StyleActionListener(this, 1));
        binding.favFontStylesBtn.setOnClickListener(new StyleActionListener(this, 2));

        // The adapter renders styledResults, the generator's result list, rather than the raw
        // fontStyles.
        stylesAdapter = new StyleAdapter(styledResults, this, 1);
        binding.recycler.setAdapter(stylesAdapter);

        // DeferredTask runs on its own thread so its work stays off the main thread.
        Thread thread = new Thread(new DeferredTask(25, this));
        thread.start();

        // The watcher is attached before setText below, so setting preText fires it just as typing
        // would.
        binding.fontInputET.addTextChangedListener(new FontInputWatcher(3, this));
        if (!preText.isEmpty()) {
            binding.fontInputET.setText(preText);
        }
    }

    /**
     * Adds one style to the "favoritedStyles" set in private prefs. Does nothing when isAdded() is
     * false.
     */
    public final void addFavorite(String style) {
        if (isAdded()) {
            // getStringSet returns null when nothing has been saved yet, and the first favorite
            // then starts from an empty set.
            Set<String> favoritedStyles = hostActivity
                    .getSharedPreferences(getString(R.string.prefs), Activity.MODE_PRIVATE)
                    .getStringSet("favoritedStyles", null);

            // A new set is built and written, rather than the returned set being changed in place.
            // Being a set, adding a style that is already a favorite leaves one entry.
            HashSet<String> newSet = new HashSet<>();
            if (favoritedStyles != null)
                newSet.addAll(favoritedStyles);
            newSet.add(style);

            SharedPreferences.Editor editor = hostActivity.getSharedPreferences(getString(R.string.prefs),
                    Activity.MODE_PRIVATE).edit();
            editor.putStringSet("favoritedStyles", newSet);
            // apply() writes in the background and does not report failure.
            editor.apply();
        }
    }

    /**
     * Asks for confirmation before a favorite is removed; the set, style and list position go to
     * FavoriteRemoveListener, which runs only on the positive button. Nothing is shown when the
     * fragment is not added.
     */
    public final void showRemoveFavoriteDialog(Set favoritedSet, String style, int position) {
        if (isAdded()) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
            // Title, message and positive button are set directly on the builder's params; the
            // negative button goes through the builder.
            AlertParams params = builder.params;
            params.title = getString(R.string.remove_fav_title);
            params.message = getString(R.string.remove_fav_info);
            builder.setNegativeButton(getString(android.R.string.cancel), new DismissClickListener(4));
            String positiveText = getString(android.R.string.yes);
            FavoriteRemoveListener removeListener = new FavoriteRemoveListener(this, favoritedSet, style, position);
            params.positiveButtonText = positiveText;
            params.positiveButtonListener = removeListener;
            builder.show();
        }
    }

    /**
     * Moved onto the UI thread, so this may be called from a worker thread. Nothing happens when
     * isAdded() is false.
     */
    public final void updateFavorites(ArrayList<JSONObject> styles) {
        if (isAdded()) {
            hostActivity.runOnUiThread(new TaskDispatcher(this, 13, styles));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.arguments;
        // With no arguments bundle at all, preText keeps its empty default and no check runs.
        if (arguments != null) {
            FStylesArgs args = new FStylesArgs();
            arguments.setClassLoader(FStylesArgs.class.getClassLoader());
            // A bundle that exists but lacks "preText", or holds null for it, is rejected with
            // IllegalArgumentException, so an empty string is the only way to pass "no text".
            if (!arguments.containsKey("preText")) {
                throw new IllegalArgumentException("Required argument \"preText\" is missing and does not have an android:defaultValue");
            }
            String text = arguments.getString("preText");
            if (text == null) {
                throw new IllegalArgumentException("Argument \"preText\" is marked as non-null but was passed a null value.");
            }
            args.arguments.put("preText", text);
            preText = args.getPreText();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_font_style, container, false);
        // missingId always holds the ID being looked up, so the exception below names the first
        // absent view. For example, a layout without favFontStylesBtn reports that ID.
        int missingId = R.id.allFontStylesBtn;
        MaterialButton allButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.allFontStylesBtn);
        if (allButton != null) {
            missingId = R.id.favFontStylesBtn;
            MaterialButton favButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.favFontStylesBtn);
            if (favButton != null) {
                missingId = R.id.fontInputET;
                TextInputEditText input = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.fontInputET);
                if (input != null) {
                    missingId = R.id.fontInputL;
                    // fontInputL must exist, but it is not kept in the binding.
                    if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.fontInputL) != null) {
                        missingId = R.id.fontStlesRcy;
                        RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.fontStlesRcy);
                        if (recycler != null) {
                            missingId = R.id.lP;
                            View loadingView = ViewBindings.findChildViewById(view, R.id.lP);
                            if (loadingView != null) {
                                LoadingBinding loadingBinding = LoadingBinding.bind(loadingView);
                                missingId = R.id.toolbar;
                                View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                                if (toolbarView != null) {
                                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                    // The inflated root must be a CoordinatorLayout; any other
                                    // root type fails this cast.
                                    CoordinatorLayout root = (CoordinatorLayout) view;
                                    binding = new FragmentFontStyleBinding(root, allButton, favButton, input, recycler,
                                            loadingBinding, toolbarBinding);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some required view was not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
