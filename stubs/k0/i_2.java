// Stand-in for androidx ResourcesCompat.getDrawable(Resources, int, Theme).
package k0;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class i_2 {
    public static Drawable a(Resources resources, int id, Resources.Theme theme) {
        return resources.getDrawable(id, theme);
    }
}
