// Stand-in for Material ClearTextEndIconDelegate (compile-only).
package d9;

import android.widget.EditText;

public class c_2 {
    public EditText i;

    public void p() {}
}
