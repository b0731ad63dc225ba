// Stand-in for Glide ResourceLoader (compile-only).
package loader;

import android.content.res.Resources;

public class ResourceUriLoader implements ResourceLoader {
    public ResourceUriLoader(Resources resources, ModelLoader uriLoader) {}
}
