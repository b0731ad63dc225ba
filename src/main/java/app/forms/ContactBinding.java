package app.forms;

import android.view.View;

import app.wrap.TaggedWrapper;

/**
 * Binding of fragment_contact. ContactF fills every field after its lookups succeed.
 */
public final class ContactBinding {
    public View root;
    public View addressNameInput;
    public Object appBar;
    public View countryCodePicker;
    public View companyInput;
    public View companyPositionInput;
    public View contactNameInput;
    public View emailInput;
    public TaggedWrapper generateLayout;
    public View notesInput;
    public View phoneNumberInput;
}
