// Stand-in for Crashlytics' metadata file store (DispatchTask kind 0): compile-only members.
package app.media;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public class Length {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    public FileStore fileStore;

    public void writeMap(String sessionId, Map<?, ?> keys, boolean isInternal) {
    }

    public void writeList(String sessionId, List<?> rollouts) {
    }

    public static class FileStore {
        public File sessionFile(String sessionId, String fileName) {
            return null;
        }
    }
}
