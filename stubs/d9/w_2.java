// Stand-in for Material PasswordToggleEndIconDelegate (compile-only).
package d9;

import android.widget.EditText;

public class w_2 {
    public EditText f;

    public void p() {}
}
