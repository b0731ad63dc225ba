// Stand-in for Material's dropdown end icon delegate (library-internal, nothing in the app creates it).
package endicon;

import android.widget.AutoCompleteTextView;

public class DropdownIconDelegate {
    public AutoCompleteTextView textView;
    public boolean popupWasShowing;

    public void setIconChecked(boolean checked) {
    }
}
