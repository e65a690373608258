/*
 * Callback contract that feeds a key and a value into a MessageDigest.
 */
package unnamed;

import java.security.MessageDigest;

public interface DigestUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
