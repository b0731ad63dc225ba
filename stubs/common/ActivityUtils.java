// Stand-in for Play services' Preconditions.checkNotNull.
package common;

public final class ActivityUtils {
    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }
}
