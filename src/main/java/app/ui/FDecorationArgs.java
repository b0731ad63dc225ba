/*
 * Holds the decoration screen's navigation arguments in a raw map. The optional "pre_text" string
 * is the only key it reads, and instances are compared, hashed and printed by that one value.
 */
package app.ui;

import androidx.annotation.Nullable;

import java.util.HashMap;

public final class FDecorationArgs {

    public final HashMap arguments = new HashMap();

    @Nullable
    public String getPreText() {
        return (String) this.arguments.get("pre_text");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        FDecorationArgs that = (FDecorationArgs) object;
        // Two instances differ when only one has the key, even if the other maps it to null,
        // because get would return null for both.
        if (this.arguments.containsKey("pre_text") != that.arguments.containsKey("pre_text")) {
            return false;
        }
        return this.getPreText() == null ?
                that.getPreText() == null : this.getPreText()
                .equals(that.getPreText());
    }

    @Override
    public int hashCode() {
        int result = 31 + (getPreText() != null ? getPreText().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FDecorationArgs{" +
                "preText=" + getPreText() +
                "}";
    }
}
