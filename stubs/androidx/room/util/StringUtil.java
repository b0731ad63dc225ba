// Stand-in for Room's StringUtil.appendPlaceholders: "?,?,?".
package androidx.room.util;

public final class StringUtil {
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
    }
}
