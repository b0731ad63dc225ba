/*
 * Holds the root LinearLayout of the layout shown when there are no files, storing the given view
 * as it is.
 */
package app.ui;

import android.widget.LinearLayout;

/**
 * Binding of the "no files" layout of fragment_recent (its root).
 */
public final class NoFilesBinding {
    public final LinearLayout root;

    public NoFilesBinding(LinearLayout root) {
        this.root = root;
    }
}
