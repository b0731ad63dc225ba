// Stand-in for a library list callback (compile-only).
package app.media;

import java.util.List;

public interface MediaListListener {
    void onList(String key, List<?> items);
}
