/*
 * Holds the QR screen's navigation arguments in a raw map and exposes the "dataContent" string;
 * equality, hashing and toString all depend on that one key.
 */
package app.ui;

import androidx.annotation.Nullable;

import java.util.HashMap;

public final class ShowQrArgs {

    public final HashMap arguments = new HashMap();

    @Nullable
    public String getDataContent() {
        return (String)this.arguments.get("dataContent");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        ShowQrArgs that = (ShowQrArgs) object;
        // Key presence is compared first, so a missing key and a key mapped to null count as
        // unequal, even though getDataContent returns null for both.
        if (this.arguments.containsKey("dataContent") != that.arguments.containsKey("dataContent")) {
            return false;
        }
        return getDataContent() == null ?
                that.getDataContent() == null : getDataContent()
                .equals(that.getDataContent());
    }

    @Override
    public int hashCode() {
        return 31 + (getDataContent() != null ? getDataContent().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ShowQRArgs{" +
                "dataContent=" + getDataContent() +
                "}";
    }
}
