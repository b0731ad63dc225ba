/*
 * Navigation directions from the saved-status screen to the preview screen, carrying a position
 * and the list it indexes. Both values are put into a raw map once, by the constructor.
 * getArguments turns them into the Bundle that the navigation component passes on, and equals and
 * hashCode compare those same values, so two actions with equal arguments match.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import kitet.social.tool.R;

/**
 * Arguments for the saved-status-to-preview action. After construction both index and list are
 * always present.
 */
public final class PreviewFromSavedAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public PreviewFromSavedAction(int index, ArrayList list) {
        // The index is boxed into the map with no range check, so a negative or too-large index
        // reaches the preview unchanged.
        this.arguments.put("index", Integer.valueOf(index));
        // A null list is rejected here, so getArguments() and getList() never see a missing list.
        if (list != null) {
            this.arguments.put("list", list);
        } else {
            throw new IllegalArgumentException("Argument \"list\" is marked as non-null but was passed a null value.");
        }
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        // A new Bundle is built on every call, so changing the returned Bundle does not change the
        // stored arguments.
        Bundle bundle = new Bundle();
        if (arguments.containsKey("index")) {
            // The receiving screen must read the same key names, "index" and "list".
            bundle.putInt("index", ((Integer) arguments.get("index")).intValue());
        }
        if (arguments.containsKey("list")) {
            ArrayList list = (ArrayList) arguments.get("list");
            // ArrayList is Serializable and not Parcelable, and the list is never null, so this
            // always takes the putSerializable branch.
            if (!Parcelable.class.isAssignableFrom(ArrayList.class) && list != null) {
                if (Serializable.class.isAssignableFrom(ArrayList.class)) {
                    // Every element of the list must also be Serializable, or writing the Bundle
                    // fails.
                    bundle.putSerializable("list", (Serializable) Serializable.class.cast(list));
                } else {
                    throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("list", (Parcelable) Parcelable.class.cast(list));
            }
        }
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        // Every instance returns the same action id, which the navigation controller uses to find
        // the destination.
        return R.id.action_savedStatusFragment_to_previewF;
    }

    /**
     * Unboxes the stored Integer; the constructor always puts it, so this never meets a missing
     * key.
     */
    public final int getIndex() {
        return ((Integer) this.arguments.get("index")).intValue();
    }

    /**
     * Returns the same list instance that was passed to the constructor, so changes made through
     * it also show in this action's arguments.
     */
    public final ArrayList getList() {
        return (ArrayList) this.arguments.get("list");
    }

    /**
     * Equality compares index and list only. The action id is the same constant for every
     * instance.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && PreviewFromSavedAction.class == obj.getClass()) {
            PreviewFromSavedAction that = (PreviewFromSavedAction) obj;
            // Index presence and value are compared before the list, so a differing index returns
            // false without comparing the lists.
            if (arguments.containsKey("index") != that.arguments.containsKey("index") || getIndex() != that.getIndex() || arguments.containsKey("list") != that.arguments.containsKey("list")) {
                return false;
            }
            // List equality is ArrayList.equals, which compares elements in order, so two distinct
            // lists with equal elements make equal actions.
            if (getList() != null ? getList().equals(that.getList()) : that.getList() == null) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * After construction getList() is never null, so in practice the middle term is the list's own
     * hash code.
     */
    public final int hashCode() {
        // Example: index 2 with a null list gives ((2+31)*31+0)*31 = 31713, plus the action id.
        return ((((getIndex() + 31) * 31) + (getList() != null ? getList().hashCode() : 0)) * 31) + R.id.action_savedStatusFragment_to_previewF;
    }

    public final String toString() {
        // The action id here is a literal and does not follow changes to R.id.
        return "ActionSavedStatusFragmentToPreviewF(actionId=2131361951){index=" + getIndex() + ", list=" + getList() + "}";
    }
}
