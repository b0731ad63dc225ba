/*
 * Wraps a LinearLayout include and finds its messageText view once, at construction. bind() gives
 * the plain loading form, while the permission-prompt form is built directly with a button and
 * kind 19.
 */
package loading;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import kitet.social.tool.R;

/**
 * Binding of a LinearLayout include: the loading include (loading_layout, with its status text) or,
 * with kind 19, the permission prompt (root and its button).
 */
public final class LoadingBinding {
    public final int kind;
    public final LinearLayout container;
    public final TextView messageText;
    public final MaterialButton button;

    public LoadingBinding(MaterialButton button, boolean unused, LinearLayout container, int kind) {
        this.kind = kind;
        this.container = container;
        this.button = button;
        // findViewById searches only the container's subtree and returns null when no messageText
        // view exists there.
        this.messageText = container.findViewById(R.id.messageText);
    }

    public static LoadingBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // A view that isn't a LinearLayout fails the cast. The result always has kind 0 and a null
        // button.
        return new LoadingBinding(null, false, (LinearLayout) view, 0);
    }
}
