// Stand-in for Glide Option.CacheKeyUpdater (compile-only).
package keys;

import java.security.MessageDigest;

public interface DigestUpdater {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
