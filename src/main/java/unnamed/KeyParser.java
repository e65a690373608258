/*
 * Turns what an AssetFileReader reads into a key object, or fails.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyParser {
    Object parse(AssetFileReader reader) throws GeneralSecurityException;
}
