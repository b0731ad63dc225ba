/*
 * Navigation directions for the recent-to-preview action, carrying an int index and a non-null
 * list. The constructor puts both values into the map. getArguments copies them into a Bundle for
 * the navigation component, and getActionId names the action to navigate. equals compares index
 * and list, while hashCode also mixes in the action id.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import kitet.social.tool.R;

/**
 * Directions class for {@link R.id#action_recentF_to_previewF}
 */
public final class PreviewFromRecentAction implements NavDirections {
    public final HashMap arguments;
    public PreviewFromRecentAction(int index, @NonNull ArrayList list) {
        arguments = new HashMap();
        this.arguments.put("index", index);
        // A null list throws, so any instance the constructor returns holds both values.
        if (list == null) {
            throw new IllegalArgumentException("Argument \"list\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("list", list);
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (arguments.containsKey("index")) {
            int index;
            // Stored as a boxed Integer, so it is unboxed back to int here.
            index = (Integer) arguments.get("index");
            bundle.putInt("index", index);
        }
        if (arguments.containsKey("list")) {
            ArrayList list;
            list = (ArrayList) arguments.get("list");
            // ArrayList implements Serializable but not Parcelable. A non-null list set through
            // the constructor therefore falls through to putSerializable.
            if (Parcelable.class.isAssignableFrom(ArrayList.class) || list == null) {
                bundle.putParcelable("list", (Parcelable)Parcelable.class.cast(list));
            } else if (Serializable.class.isAssignableFrom(ArrayList.class)) {
                bundle.putSerializable("list", (Serializable)Serializable.class.cast(list));
            } else {
                throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_recentF_to_previewF;
    }

    public int getIndex() {
        return (Integer) arguments.get("index");
    }

    @NonNull
    public ArrayList getList() {
        return (ArrayList) arguments.get("list");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PreviewFromRecentAction that = (PreviewFromRecentAction) object;
        if (arguments.containsKey("index") != that.arguments.containsKey("index")) {
            return false;
        }
        // Indexes are compared as ints after the key presence checks above.
        if (getIndex() != that.getIndex()) {
            return false;
        }
        if (arguments.containsKey("list") != that.arguments.containsKey("list")) {
            return false;
        }
        if (getList() != null ? !getList().equals(that.getList()) : that.getList() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Worked example: index 2 with an empty list (hashCode 1) gives 31 + 2 = 33, then 33 × 31
        // + 1 = 1024, then 1024 × 31 + the action id.
        result = 31 * result + getIndex();
        result = 31 * result + (getList() != null ? getList().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        // The action id appears in the text, so directions with equal arguments for different
        // actions can be told apart.
        return "ActionRecentFToPreviewF(actionId=" + getActionId() + "){"
            + "index=" + getIndex()
            + ", list=" + getList()
            + "}";
    }
}
