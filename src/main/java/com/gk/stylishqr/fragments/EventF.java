/*
 * Builds the event form: onCreateView inflates the layout, finds the app bar at the top level and
 * every form view inside the event card, and packs them into an EventFormBinding held by a
 * FragmentBinding. onViewCreated reads that binding to set the toolbar title and attach listeners
 * for navigation, the all-day checkbox, the two time cards and the generate button, so it depends
 * on onCreateView having completed. A missing view stops inflation with a NullPointerException
 * naming its resource, resolved through whichever view it was searched in.
 */
package com.gk.stylishqr.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import binding.FragmentBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

import binding.EventFormBinding;

import app.ui.BaseAdFragment;
import app.ui.AllDayCheckListener;
import app.ui.EventClickListener;

import app.wrap.GenerateLayoutBinding;
import app.wrap.ToolbarBinding;

import androidx.viewbinding.ViewBindings;

import kitet.social.tool.R;

/**
 * Fragment to fill in the times, dates and details of an event.
 */
public class EventF extends BaseAdFragment {
    /**
     * Its appBar holds a ToolbarBinding and its content an EventFormBinding, the types
     * onViewCreated casts them back to.
     */
    public FragmentBinding binding;
    /**
     * These are public and not assigned anywhere in this class; the listeners created in
     * onViewCreated receive this fragment and so can reach them.
     */
    public long startMillis, endMillis;
    public String startTimeText, endTimeText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false, so the view is returned for the fragment to attach
        // instead of being added to container here.
        View view = inflater.inflate(R.layout.fragment_event, container, false);
        // Look up each required view; the id of the first missing one is reported
        int missingId = R.id.cAppBar;
        // The app bar is searched in the root; the remaining form views are searched inside
        // eventLayoutView, one level down.
        View appBarView = ViewBindings.findChildViewById(view, R.id.cAppBar);
        if (appBarView != null) {
            ToolbarBinding appBar = ToolbarBinding.bind(appBarView);
            // missingId still holds cAppBar at this point; if eventLayout is absent, control skips
            // the inner block and missingId is set to eventLayout before the error is raised.
            View eventLayoutView = ViewBindings.findChildViewById(view, R.id.eventLayout);
            if (eventLayoutView != null) {
                // A separate id tracks the inner lookups and is moved on before each search, so a
                // null names the exact child that was missing.
                int missingChildId = R.id.cGen;
                View generateView = ViewBindings.findChildViewById(eventLayoutView, R.id.cGen);
                if (generateView != null) {
                    GenerateLayoutBinding generateLayout = GenerateLayoutBinding.bind(generateView);
                    missingChildId = R.id.endTimeCard;
                    // The end card is looked up before the start card, and with several views
                    // missing only the first one in lookup order is named.
                    MaterialCardView endTimeCard = (MaterialCardView) ViewBindings.findChildViewById(eventLayoutView, R.id.endTimeCard);
                    if (endTimeCard != null) {
                        missingChildId = R.id.endTimeTV;
                        TextView endTimeView = (TextView) ViewBindings.findChildViewById(eventLayoutView, R.id.endTimeTV);
                        if (endTimeView != null) {
                            missingChildId = R.id.eventDescET;
                            TextInputEditText descriptionInput = (TextInputEditText) ViewBindings.findChildViewById(eventLayoutView,
                                    R.id.eventDescET);
                            if (descriptionInput != null) {
                                missingChildId = R.id.eventLinkET;
                                TextInputEditText linkInput = (TextInputEditText) ViewBindings.findChildViewById(eventLayoutView,
                                        R.id.eventLinkET);
                                if (linkInput != null) {
                                    missingChildId = R.id.eventLocationET;
                                    TextInputEditText locationInput = (TextInputEditText) ViewBindings.findChildViewById(eventLayoutView,
                                            R.id.eventLocationET);
                                    if (locationInput != null) {
                                        missingChildId = R.id.eventTitleET;
                                        TextInputEditText titleInput = (TextInputEditText) ViewBindings.findChildViewById(eventLayoutView,
                                                R.id.eventTitleET);
                                        if (titleInput != null) {
                                            missingChildId = R.id.isEventAllDay;
                                            MaterialCheckBox allDayCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(eventLayoutView,
                                                    R.id.isEventAllDay);
                                            if (allDayCheckBox != null) {
                                                missingChildId = R.id.startTimeCard;
                                                MaterialCardView startTimeCard = (MaterialCardView) ViewBindings.findChildViewById(eventLayoutView,
                                                        R.id.startTimeCard);
                                                if (startTimeCard != null) {
                                                    missingChildId = R.id.startTimeTV;
                                                    TextView startTimeView = (TextView) ViewBindings.findChildViewById(eventLayoutView,
                                                            R.id.startTimeTV);
                                                    if (startTimeView != null) {
                                                        // The event layout itself is the card, so it is cast
                                                        // to MaterialCardView; only its children are stored
                                                        // in EventFormBinding, not the card.
                                                        MaterialCardView eventCard = (MaterialCardView) eventLayoutView;
                                                        EventFormBinding eventForm = new EventFormBinding();
                                                        eventForm.generateLayout = generateLayout;
                                                        eventForm.endTimeCard = endTimeCard;
                                                        eventForm.endTimeView = endTimeView;
                                                        eventForm.descriptionInput = descriptionInput;
                                                        eventForm.linkInput = linkInput;
                                                        eventForm.locationInput = locationInput;
                                                        eventForm.titleInput = titleInput;
                                                        eventForm.allDayCheckBox = allDayCheckBox;
                                                        eventForm.startTimeCard = startTimeCard;
                                                        eventForm.startTimeView = startTimeView;
                                                        CoordinatorLayout root = (CoordinatorLayout) view;
                                                        // binding is assigned only after every lookup
                                                        // succeeds, so a failure never leaves a partial
                                                        // binding.
                                                        binding = new FragmentBinding(root, appBar, eventForm, 7);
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
                // A missing child is reported here and throws, so control reaches the assignment
                // below only when eventLayout itself is absent.
                String message = "Missing required view with ID: ".concat(eventLayoutView.getResources().getResourceName(missingChildId));
                throw new NullPointerException(message);
            }
            missingId = R.id.eventLayout;
        }
        // Reached when either top-level lookup fails: missingId is cAppBar if the app bar is
        // absent, or eventLayout as set just above.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * EventClickListener gets 3 for toolbar navigation, 0 for the start card, 1 for the end card
     * and 2 for the generate button, and the all-day checkbox reports its state changes to
     * AllDayCheckListener.
     */
    @Override
    public final void onViewCreated(@NonNull View view) {
        ((MaterialToolbar) ((ToolbarBinding) binding.appBar).toolbar).setTitle(getString(R.string.compose_event));
        ((MaterialToolbar) ((ToolbarBinding) binding.appBar).toolbar).setNavigationOnClickListener(new EventClickListener(this, 3));
        ((EventFormBinding) binding.content).allDayCheckBox.addOnCheckedStateChangedListener(new AllDayCheckListener(this));
        ((EventFormBinding) binding.content).startTimeCard.setOnClickListener(new EventClickListener(this, 0));
        ((EventFormBinding) binding.content).endTimeCard.setOnClickListener(new EventClickListener(this, 1));
        ((EventFormBinding) binding.content).generateLayout.generateQRCodeBtn.setOnClickListener(new EventClickListener(this, 2));

    }

}
