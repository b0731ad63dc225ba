// Stand-in for Material MaterialCheckBox: a platform CheckBox with the checked-state listeners.
package com.google.android.material.checkbox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import java.util.LinkedHashSet;

public class MaterialCheckBox extends CheckBox {
    private final LinkedHashSet<OnCheckedStateChangedListener> onCheckedStateChangedListeners = new LinkedHashSet<>();

    public MaterialCheckBox(Context context) {
        this(context, null);
    }

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnCheckedStateChangedListener(OnCheckedStateChangedListener listener) {
        onCheckedStateChangedListeners.add(listener);
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (changed && onCheckedStateChangedListeners != null) {
            for (OnCheckedStateChangedListener listener : onCheckedStateChangedListeners) {
                // The state is only 0 (unchecked) or 1 (checked) here, while Material's checkbox
                // also reports 2 for its indeterminate state.
                listener.onCheckedStateChangedListener(this, checked ? 1 : 0);
            }
        }
    }

    public interface OnCheckedStateChangedListener {
        void onCheckedStateChangedListener(MaterialCheckBox checkBox, int state);
    }
}
