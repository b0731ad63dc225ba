/*
 * Holder of the contact form's views, with public, non-final fields and no constructor of its own,
 * so every field is null until assigned from outside. The toolbar and the generate area are nested
 * bindings, not views.
 */
package app.forms;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.wrap.ToolbarBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import app.wrap.GenerateLayoutBinding;

/**
 * Binding of fragment_contact. ContactF fills every field after its lookups succeed.
 */
public final class ContactBinding {
    public CoordinatorLayout root;
    public TextInputEditText addressNameInput;
    public ToolbarBinding appBar;
    public CountryCodePicker countryCodePicker;
    public TextInputEditText companyInput;
    public TextInputEditText companyPositionInput;
    public TextInputEditText contactNameInput;
    public TextInputEditText emailInput;
    public GenerateLayoutBinding generateLayout;
    public TextInputEditText notesInput;
    public TextInputEditText phoneNumberInput;
}
