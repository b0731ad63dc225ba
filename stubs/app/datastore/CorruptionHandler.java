// Stand-in for androidx.datastore CorruptionHandler (compile-only).
package app.datastore;

import androidx.datastore.core.CorruptionException;

public interface CorruptionHandler {
    Object handleCorruption(CorruptionException ex);
}
