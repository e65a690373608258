/*
 * Contract for encrypting and decrypting byte arrays bound to associated data.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface ByteCipher {
    byte[] encrypt(byte[] data, byte[] associatedData) throws GeneralSecurityException;

    byte[] decrypt(byte[] data, byte[] associatedData) throws GeneralSecurityException;
}
