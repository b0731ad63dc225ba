/*
 * Runs the font decoration screen on top of StyledTextGenerator. onCreate reads the required
 * pre_text argument and loads the left and right decoration arrays from resources, and
 * onCreateView binds the style list, text input, decoration list and toolbar. onViewCreated sets
 * up both lists and their adapters, attaches a text watcher to the input, starts a background
 * thread with FontListRunnable and then applies preText. updatePreview passes a generated string
 * back to the UI thread.
 */
package com.gk.stylishqr.fragments;

import app.dispatch.TaskDispatcher;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.StylePickerAdapter;
import app.ui.list.DecorationsAdapter;

import com.google.android.material.textfield.TextInputEditText;

import app.text.DecorationTextWatcher;

import app.ui.StyledTextGenerator;
import app.ui.FontListRunnable;
import app.ui.FDecorationArgs;

import app.wrap.ToolbarBinding;

import app.handlers.ClickHandler;

import androidx.viewbinding.ViewBindings;

import app.decor.FragmentFontDecorationBinding;

import java.util.ArrayList;

import kitet.social.tool.R;

public class FDecoration extends StyledTextGenerator {

    public FragmentFontDecorationBinding binding;
    public final ArrayList decorationItems = new ArrayList<>();
    public DecorationsAdapter decorationsAdapter;
    public StylePickerAdapter stylesAdapter;
    /**
     * Stays empty unless onCreate finds arguments; a non-empty value is put into the input at the
     * end of onViewCreated.
     */
    public String preText = "";
    /**
     * Starts at -1, below any valid list index.
     */
    public int selectedIndex = -1;
    /**
     * Static, so every instance shares these arrays, and each onCreate reloads them from dec_right
     * and dec_left.
     */
    public static String[] rightDecorations;
    public static String[] leftDecorations;


    @Override
    public final void onViewCreated(@NonNull View view) {
        // inputText and sourceText are inherited from StyledTextGenerator and set from string
        // resources before any list or watcher is created.
        inputText = getString(R.string.abc);
        sourceText = getString(R.string.sample_input_text);
        binding.appBar.toolbar.setTitle(getString(R.string.font_decoration));
        binding.appBar.toolbar.setNavigationOnClickListener(new ClickHandler(9, this));
        // The styles list scrolls horizontally, in normal rather than reversed order.
        binding.stylesRecycler.setLayoutManager(new LinearLayoutManager(getHostContext(), LinearLayoutManager.HORIZONTAL, false));
        stylesAdapter = new StylePickerAdapter(fontStyles, getHostContext(), this);
        binding.stylesRecycler.setAdapter(stylesAdapter);
        decorationsAdapter = new DecorationsAdapter(decorationItems, this,0);
        binding.decorationsRecycler.setAdapter(decorationsAdapter);
        binding.decorationInput.addTextChangedListener(new DecorationTextWatcher(2, this));
        // FontListRunnable runs on a new thread, off the UI thread; any view change from that work
        // has to go back through the UI thread, as updatePreview does.
        new Thread(new FontListRunnable(this, 0)).start();
        // The text is set after the watcher is attached, so setText fires the watcher and the
        // preset text is handled like typed input.
        if (!preText.isEmpty())
            binding.decorationInput.setText(preText);

    }

    public final void updatePreview(String finalScript) {
        // Skipped once the fragment is no longer added; otherwise the TaskDispatcher carrying the
        // script is queued on the host activity's UI thread.
        if (isAdded()) {
            hostActivity.runOnUiThread(new TaskDispatcher(this, 12, finalScript));
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = arguments;
        if (args != null) {
            FDecorationArgs argsObject = new FDecorationArgs();
            args.setClassLoader(FDecorationArgs.class.getClassLoader());
            // pre_text must be present and non-null, and either failure throws
            // IllegalArgumentException from onCreate; when the arguments Bundle itself is null,
            // preText keeps its empty default.
            if (!args.containsKey("pre_text")) {
                throw new IllegalArgumentException("Required argument \"pre_text\" is missing and does not have an android:defaultValue");
            }
            String preTextArg = args.getString("pre_text");
            if (preTextArg == null) {
                throw new IllegalArgumentException("Argument \"pre_text\" is marked as non-null but was passed a null value.");
            }
            argsObject.arguments.put("pre_text", preTextArg);
            preText = argsObject.getPreText();
        }
        Resources resources = getResources();
        rightDecorations = resources.getStringArray(R.array.dec_right);
        leftDecorations = resources.getStringArray(R.array.dec_left);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_font_decoration, container, false);
        // Look up each required view; the id of the first missing one is reported
        int missingId = R.id.fontDecStylesRcy;
        RecyclerView stylesRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.fontDecStylesRcy);
        if (stylesRecycler != null) {
            missingId = R.id.fontDecorationET;
            TextInputEditText decorationInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.fontDecorationET);
            if (decorationInput != null) {
                missingId = R.id.fontDecorationsRcy;
                RecyclerView decorationsRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.fontDecorationsRcy);
                if (decorationsRecycler != null) {
                    missingId = R.id.toolbar;
                    View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbarView != null) {
                        ToolbarBinding appBar = ToolbarBinding.bind(toolbarView);
                        CoordinatorLayout root = (CoordinatorLayout) view;
                        binding = new FragmentFontDecorationBinding(root, stylesRecycler, decorationInput, decorationsRecycler, appBar);
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
