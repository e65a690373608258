package unnamed;

import java.security.SecureRandom;

import org.bouncycastle.crypto.InvalidCipherTextException;

/**
 * X9.23 padding: filler bytes, random when a source of randomness is set and
 * zero otherwise, followed by the pad length. Also generates key pairs of the
 * kind selected by {@code type}.
 */
public final class BlockPadding implements KeyPairSource, PaddingScheme
{
    public SecureRandom random;
    public final int type;

    public BlockPadding(int type)
    {
        this.type = type;
    }

    @Override
    public int addPadding(int offset, byte[] block)
    {
        // The pad length includes the final length byte. An 8-byte block with offset 5 gets two
        // filler bytes and the code 3.
        byte code = (byte)(block.length - offset);

        while (offset < (block.length - 1))
        {
            if (random == null)
            {
                block[offset] = 0;
            }
            else
            {
                block[offset] = (byte)random.nextInt();
            }
            offset++;
        }

        block[offset] = code;

        return code;
    }

    @Override
    public int removePadding(byte[] block)
    {
        // The last byte is read unsigned, giving 0 to 255.
        int count = block[block.length - 1] & 0xff;

        //
        // check for -ve numbers and > block.length
        //
        boolean invalid = ((count - 1) | (block.length - count)) >> 31 != 0;
        // This is true when count is 0 or larger than block.length: one of the differences is then
        // negative, and its sign bit survives the OR and the shift.
        if (invalid)
        {
            // sneakyThrow lets the checked exception leave a method whose signature does not
            // declare it.
            throw sneakyThrow(new InvalidCipherTextException("pad block corrupted"));
        }

        return count;
    }


    @Override
    final public void setRandom(SecureRandom random)
    {
        this.random = random;
    }

    @Override
    public DialogRequest createEngine() {
        // Type 0 yields an Edwards key pair and any other type a Curve25519 pair, both drawn from
        // the current random.
        switch (type) {
            case 0:
                EdwardsPrivateKey rsa = new EdwardsPrivateKey(random);
                EdwardsPublicKey keyPair2 = rsa.derivePublicKey();
                return new DialogRequest(8, keyPair2, rsa);
            default:

                Curve25519PrivateKey priv = new Curve25519PrivateKey(random);
                Curve25519PublicKey pub = priv.derivePublicKey();
                return new DialogRequest(8, pub, priv);
        }
    }

    @Override
    public void init(KeyGenerator2 keyGenerator) {
        switch (type) {
            case 0:
                // init replaces any random set earlier through setRandom.
                random = keyGenerator.random;
                // null check on the registered constraints
                ((ServiceConstraints) ServiceRegistry.constraints.get()).getClass();
                break;
            default:
                random = keyGenerator.random;
                ((ServiceConstraints) ServiceRegistry.constraints.get()).getClass();
        }
    }

    // Throws a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
