package unnamed;

import javax.crypto.spec.PBEKeySpec;

/**
 * PasswordKeySpec Class Specifies a password used
 * in password-based encryption, together with an algorithm identifier.
 */
public final class PasswordKeySpec
    extends PBEKeySpec
{
    /**
     * Algorithm identifier carried with the password. The constructor leaves it null.
     */
    public AlgorithmId config;

    static
    {
        // Reads the identifier so that its holder class is initialized.
        ASN1ObjectIdentifier oid = ObjectIdentifiers.KEY_SPEC_OID;
    }

    /**
     * Salt, iteration count and key size are passed unchanged to PBEKeySpec.
     */
    public PasswordKeySpec(char[] chars, byte[] salt, int iterationCount, int keySize)
    {
        super(chars, salt, iterationCount, keySize);
    }
}
