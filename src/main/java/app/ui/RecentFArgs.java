/*
 * Holds RecentF's isBiz boolean argument in a map and reads it back through isBiz. The public
 * constructor leaves the map empty, so "isBiz" must be put before isBiz, equals, hashCode or
 * toString is called, because each of them unboxes the stored Boolean. hashCode maps true to 32
 * and false to 31.
 */
package app.ui;

import androidx.annotation.Nullable;

import java.util.HashMap;

/**
 * Arguments of {@link com.gk.stylishqr.fragments.RecentF}
 */
public final class RecentFArgs{
    public final HashMap arguments;
    public RecentFArgs() {
        arguments = new HashMap();
    }

    public boolean isBiz() {
        return (Boolean) arguments.get("isBiz");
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
        RecentFArgs that = (RecentFArgs) object;
        if (arguments.containsKey("isBiz") != that.arguments.containsKey("isBiz")) {
            return false;
        }
        // The key presence check above runs first, so instances that differ only in having the key
        // are unequal.
        if (isBiz() != that.isBiz()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (isBiz() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RecentFArgs{"
            + "isBiz=" + isBiz()
            + "}";
    }
}
