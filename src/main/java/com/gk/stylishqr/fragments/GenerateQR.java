/*
 * Shows the QR content types as a wrapping grid and sends the chosen text on to a display screen.
 * onCreateView inflates the layout, checks that the app bar and the RecyclerView exist and stores
 * them in binding. onViewCreated depends on that binding: it titles the toolbar and attaches a
 * Flexbox layout manager and an ImageAdapter that is given this fragment. hideKeyboard, showDialog
 * and navigateToShowQR act on the host context, on the single dialog field and on the navigation
 * graph.
 */
package com.gk.stylishqr.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import binding.FragmentBinding;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.handlers.ClickHandler;

import java.util.HashMap;

import kitet.social.tool.R;

import app.ui.BaseAdFragment;
import app.ui.ImageAdapter;

import androidx.viewbinding.ViewBindings;

import app.wrap.ToolbarBinding;

public class GenerateQR extends BaseAdFragment {

    /**
     * Eight labels listed in the same order as the eight drawable ids in icons, so entry i of each
     * array describes the same type, e.g. index 4 pairs "Wifi" with R.drawable.wifi.
     */
    public final String[] labels = {"Text", "Website", "Event", "Email", "Wifi", "Phone Number", "Contact", "Location"};
    public final int[] icons = {R.drawable.note, R.drawable.website, R.drawable.calendar, R.drawable.email, R.drawable.wifi, R.drawable.phone, R.drawable.contacts, R.drawable.location};
    public FragmentBinding binding;
    public BottomSheetDialog dialog;

    @Override
    public void onViewCreated(View view) {
        MaterialToolbar toolbar = (MaterialToolbar) ((ToolbarBinding) binding.appBar).toolbar;
        toolbar.setTitle(getString(R.string.generate_qr));
        toolbar.setNavigationOnClickListener(new ClickHandler(10, this));

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getHostContext());
        // SPACE_EVENLY is assigned and a layout pass requested only when the manager holds another
        // value, so an unchanged setting costs no extra layout.
        if (flexboxLayoutManager.mJustifyContent != JustifyContent.SPACE_EVENLY) {
            flexboxLayoutManager.mJustifyContent = JustifyContent.SPACE_EVENLY;
            flexboxLayoutManager.requestLayout();
        }
        ((RecyclerView) binding.content).setLayoutManager(flexboxLayoutManager);
        ImageAdapter imageAdapter = new ImageAdapter(this, 1);
        ((RecyclerView) binding.content).setAdapter(imageAdapter);
    }

    public void hideKeyboard(View view) {
        // Both guards matter: the host context is read only while the fragment is attached, and a
        // null view has no window token to hide the keyboard from.
        if (isAdded() && view != null) {
            InputMethodManager inputMethodManager = getHostContext().getSystemService(InputMethodManager.class);
            // Flag 0 asks for the keyboard to be hidden with no extra conditions.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void navigateToShowQR(String dataContent) {
        // The controller is found from the root view, so this needs onCreateView to have filled
        // binding first.
        NavController navController = Navigation.findNavController((CoordinatorLayout) binding.root);
        HashMap<String, Object> arguments = new HashMap<>();
        // A null value throws before any navigation happens; otherwise the text is copied into a
        // Bundle under "dataContent", e.g. "hello" becomes getString("dataContent") == "hello" on
        // the destination.
        if (dataContent == null) {
            throw new IllegalArgumentException("Argument \"dataContent\" is marked as non-null but was passed a null value.");
        } else {
            arguments.put("dataContent", dataContent);
            Bundle bundle = new Bundle();
            if (arguments.containsKey("dataContent")) {
                bundle.putString("dataContent", (String) arguments.get("dataContent"));
            }
            navController.navigate(R.id.action_generateQR_to_showQR, bundle);
        }
    }

    public void showDialog(View view, String title) {
        if (isAdded()) {
            // Closes any dialog still on screen, so this fragment shows at most one BottomSheetDialog;
            // the field then points at the new one.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = new BottomSheetDialog(getHostContext());
            dialog.setTitle(title);
            dialog.setContentView(view);
            dialog.show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The container supplies layout parameters only; the view is returned to the caller rather
        // than attached here.
        View view = inflater.inflate(R.layout.fragment_generate_q_r, container, false);
        // id follows the lookup in progress, so the exception names the first required view that
        // is missing.
        int id = R.id.cAppBar;
        View cAppBar = ViewBindings.findChildViewById(view, R.id.cAppBar);
        if (cAppBar != null) {
            ToolbarBinding toolbar = ToolbarBinding.bind(cAppBar);
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.generateQRRCy);
            if (recyclerView != null) {
                CoordinatorLayout root = (CoordinatorLayout) view;
                binding = new FragmentBinding(root, toolbar, recyclerView, 8);
                return root;
            }
            id = R.id.generateQRRCy;
        }
        // With cAppBar absent the message names cAppBar even if the RecyclerView is also missing,
        // because the RecyclerView is never looked up.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
