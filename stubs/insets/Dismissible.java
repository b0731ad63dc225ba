// Stand-in for androidx OnApplyWindowInsetsListener (library-internal use only).
package insets;

import android.view.View;

public interface Dismissible {
    InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets);
}
