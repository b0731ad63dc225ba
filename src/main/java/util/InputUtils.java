/*
 * Checks whether a form field holds anything but whitespace.
 */
package util;

import android.widget.EditText;

/**
 * Input checks for the QR and chat forms.
 */
public final class InputUtils {
    /**
     * True when the field has no text or only whitespace.
     */
    public static boolean isEmpty(EditText field) {
        CharSequence text = field.getText();
        // trim strips only characters up to U+0020. So "  \n" counts as empty, but a field holding
        // only a no-break space (U+00A0) does not.
        return text == null || text.toString().trim().isEmpty();
    }
}
