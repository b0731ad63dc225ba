/*
 * Builds the contact form screen: onCreateView inflates the layout, finds every required field,
 * the toolbar and the generate block, and collects them into a ContactBinding kept in binding.
 * onViewCreated then reads that binding to set the toolbar title, hook up the back and generate
 * actions, and tie the country code picker to the phone field, so it must run after onCreateView
 * has succeeded. A missing view stops inflation with a NullPointerException that names the view's
 * resource.
 */
package com.gk.stylishqr.fragments;

import app.forms.ContactBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ui.BaseAdFragment;
import app.ui.ContactClickListener;
import app.wrap.GenerateLayoutBinding;
import app.wrap.ToolbarBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

import androidx.viewbinding.ViewBindings;

import kitet.social.tool.R;

public class ContactF extends BaseAdFragment {
    /**
     * Set only when every lookup in onCreateView succeeds; it is null before that, and
     * onViewCreated dereferences it without a check.
     */
    public ContactBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_contact, container, false);
        // Look up each required view; the id of the first missing one is reported
        int missingId = R.id.c_AddressNameET;
        // The lookups are nested, so each one runs only if the view before it was found; missingId
        // is moved on just before each lookup, so when a null ends the chain it names the view
        // that was being searched for.
        TextInputEditText addressNameInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.c_AddressNameET);
        if (addressNameInput != null) {
            missingId = R.id.cAppBar;
            View appBarView = ViewBindings.findChildViewById(view, R.id.cAppBar);
            if (appBarView != null) {
                // The app bar and the generate block are wrapped in their own binding types
                // through bind, rather than stored as plain views.
                ToolbarBinding appBar = ToolbarBinding.bind(appBarView);
                missingId = R.id.c_ccp;
                CountryCodePicker picker = (CountryCodePicker) ViewBindings.findChildViewById(view, R.id.c_ccp);
                if (picker != null) {
                    missingId = R.id.c_CompanyET;
                    TextInputEditText companyInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.c_CompanyET);
                    if (companyInput != null) {
                        missingId = R.id.c_CompanyPositionET;
                        TextInputEditText companyPositionInput = (TextInputEditText) ViewBindings.findChildViewById(view,
                                R.id.c_CompanyPositionET);
                        if (companyPositionInput != null) {
                            missingId = R.id.c_ContactNameET;
                            TextInputEditText contactNameInput = (TextInputEditText) ViewBindings.findChildViewById(view,
                                    R.id.c_ContactNameET);
                            if (contactNameInput != null) {
                                missingId = R.id.c_emailTextET;
                                TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(view,
                                        R.id.c_emailTextET);
                                if (emailInput != null) {
                                    missingId = R.id.cGen;
                                    View generateView = ViewBindings.findChildViewById(view, R.id.cGen);
                                    if (generateView != null) {
                                        GenerateLayoutBinding generateLayout = GenerateLayoutBinding.bind(generateView);
                                        missingId = R.id.c_NotesET;
                                        TextInputEditText notesInput = (TextInputEditText) ViewBindings.findChildViewById(view,
                                                R.id.c_NotesET);
                                        if (notesInput != null) {
                                            missingId = R.id.c_phoneNumberET;
                                            TextInputEditText phoneNumberInput = (TextInputEditText) ViewBindings.findChildViewById(view,
                                                    R.id.c_phoneNumberET);
                                            if (phoneNumberInput != null) {
                                                // The inflated root is cast to CoordinatorLayout; a
                                                // layout whose root is another type fails here with
                                                // ClassCastException, not with the missing-view
                                                // error.
                                                CoordinatorLayout root = (CoordinatorLayout) view;
                                                ContactBinding contactBinding = new ContactBinding();
                                                contactBinding.root = root;
                                                contactBinding.addressNameInput = addressNameInput;
                                                contactBinding.appBar = appBar;
                                                contactBinding.countryCodePicker = picker;
                                                contactBinding.companyInput = companyInput;
                                                contactBinding.companyPositionInput = companyPositionInput;
                                                contactBinding.contactNameInput = contactNameInput;
                                                contactBinding.emailInput = emailInput;
                                                contactBinding.generateLayout = generateLayout;
                                                contactBinding.notesInput = notesInput;
                                                contactBinding.phoneNumberInput = phoneNumberInput;
                                                // binding is assigned only after every field is
                                                // filled, so a failed lookup never leaves a
                                                // half-built binding behind.
                                                binding = contactBinding;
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
        // Resources.getResourceName returns the full package:type/name form, so if the phone field
        // is the one not found, the message names the c_phoneNumberET id.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onViewCreated(@NonNull View view) {
        // Toolbar navigation and the generate button share ContactClickListener; the integer
        // passed, 1 here and 0 below, is all that sets the two instances apart.
        binding.appBar.toolbar.setTitle(getString(R.string.create_contact));
        binding.appBar.toolbar.setNavigationOnClickListener(new ContactClickListener(this,1));
        // Registering the phone field lets the picker combine the selected country code with the
        // typed number, which its number validation and full-number getters depend on.
        binding.countryCodePicker.setEditText_registeredCarrierNumber(binding.phoneNumberInput);
        binding.generateLayout.generateQRCodeBtn.setOnClickListener(new ContactClickListener(this,0));
    }
}
