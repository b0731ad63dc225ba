/*
 * Immutable group of a screen's root view, its app bar binding and its content binding. These are
 * typed as Object so one class serves several screens, and tag tells the screens apart.
 */
package binding;

import android.view.View;

/**
 * Binding of a screen made of a root, an app bar include and one content part (tag 7 EventF, 8
 * GenerateQR, 9 PlayVideo). Callers cast appBar and content to the type of their screen.
 */
public final class FragmentBinding {
    public final int tag;
    public final View root;
    public final Object appBar;
    public final Object content;

    public FragmentBinding(View root, Object appBar, Object content, int tag) {
        this.tag = tag;
        this.root = root;
        this.appBar = appBar;
        this.content = content;
    }
}
