// Stand-in for Material Snackbar: shows its text as a Toast.
package snackbar;

import android.view.View;
import android.widget.Toast;

public class SnackbarHelper {
    private final View view;
    public final CharSequence text;

    private SnackbarHelper(View view, CharSequence text) {
        this.view = view;
        this.text = text;
    }

    public static SnackbarHelper make(View view, CharSequence text) {
        return new SnackbarHelper(view, text);
    }

    public static SnackbarHelper f(View view, CharSequence text) {
        return make(view, text);
    }

    public void show() {
        Toast.makeText(view.getContext(), text, Toast.LENGTH_LONG).show();
    }

    public void g() {
        show();
    }
}
