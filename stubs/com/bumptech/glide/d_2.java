// Stand-in for a helper merged under Glide's name (Room StringUtil.appendPlaceholders): "?,?,?".
package com.bumptech.glide;

public final class d_2 {
    public static void a(int count, StringBuilder builder) {
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
    }
}
