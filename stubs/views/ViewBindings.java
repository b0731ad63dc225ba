// Stand-in for androidx.viewbinding.ViewBindings (argument order id, view): depth-first lookup among the children.
package views;

import android.view.View;
import android.view.ViewGroup;

public class ViewBindings {
    public static <T extends View> T findChildViewById(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static View find(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    public static View findById(int id, View rootView) {
        return findChildViewById(id, rootView);
    }
}
