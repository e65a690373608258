/*
 * Declares one operation that takes Base64-encoded text, returns an Object and may throw
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface CipherOperation {

    Object decrypt(String base64Data) throws GeneralSecurityException;
}
