/*
 * Factory that turns a KeySerialization into an AssetFileReader and may throw
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory2 {
    AssetFileReader create(KeySerialization key) throws GeneralSecurityException;
}
