/*
 * Reads the required string arguments link and title from a navigation Bundle into a map and
 * exposes them through typed getters. fromBundle is the only method that fills the map. It rejects
 * a Bundle that lacks either key or holds null for it, so any instance it returns has both values.
 * An instance made by the public constructor has an empty map, and its getters return null. equals
 * and hashCode compare both values, so instances built from Bundles with the same link and title
 * are equal.
 */
package app.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

/**
 * Arguments of {@link com.gk.stylishqr.fragments.FullImageViewF}
 */
public final class FullImageViewFArgs{
    public final HashMap arguments;
    public FullImageViewFArgs() {
        arguments = new HashMap();
    }
    @NonNull
    public static FullImageViewFArgs fromBundle(@NonNull Bundle bundle) {
        FullImageViewFArgs result = new FullImageViewFArgs();
        // The class loader is set before any value is read, so the Bundle can unparcel its
        // contents with this app's classes.
        bundle.setClassLoader(FullImageViewFArgs.class.getClassLoader());
        // The key is checked before reading because getString returns null both for a missing key
        // and for a stored null; checking first gives each case its own error message.
        if (bundle.containsKey("link")) {
            String link;
            link = bundle.getString("link");
            if (link == null) {
                throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put("link", link);
        } else {
            throw new IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("title")) {
            String title;
            title = bundle.getString("title");
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put("title", title);
        } else {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    @NonNull
    public String getLink() {
        return (String) arguments.get("link");
    }

    @NonNull
    public String getTitle() {
        return (String) arguments.get("title");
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
        FullImageViewFArgs that = (FullImageViewFArgs) object;
        if (arguments.containsKey("link") != that.arguments.containsKey("link")) {
            return false;
        }
        // Null-safe comparison: two nulls count as equal, and a null never equals a non-null
        // value.
        if (getLink() != null ? !getLink().equals(that.getLink()) : that.getLink() != null) {
            return false;
        }
        if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Standard 31-multiplier mix. With both values null, the result goes 1 → 31 → 961.
        result = 31 * result + (getLink() != null ? getLink().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FullImageViewFArgs{"
            + "link=" + getLink()
            + ", title=" + getTitle()
            + "}";
    }
}
