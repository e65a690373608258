/*
 * Builds OpenPGP-style byte encodings. Multiprecision integers get a two-byte bit-length prefix,
 * and session-key data is wrapped under a derived key. encodeMpi produces the integer form on its
 * own, and encryptPadded repeats the same steps inline to prefix its output. decryptSessionKey
 * derives a key from a freshly generated key pair and a shared secret, then wraps the middle of
 * its input. padToMinimum is the only instance state the shown methods read.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;

import org.bouncycastle.openpgp.PGPException;

public final class PgpCryptoHelper {
    public uz2 keySource;
    /**
     * When true, encryptPadded raises the padded length to at least 40 bytes.
     */
    public boolean padToMinimum;
    public cr1 keyConfig;

    public static byte[] encodeMpi(byte[] value) throws PGPException {
        try {
            // keeps the IOException handler below valid for the compiler
            if(false) {
                throw (IOException) null;
            }

            // Signum 1 reads value as unsigned big-endian. Empty input gives zero, which encodes
            // as just the two length bytes {0, 0}.
            BigInteger integer = new BigInteger(1, value);
            if(integer.signum() < 0) {
                throw new IllegalArgumentException("value must not be null, or negative");
            }

            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            rn out = new rn(buffer, false);
            // The high byte goes first, then the low byte. Example: {0x80} is 128 with bitLength
            // 8, so the output is {0x00, 0x08, 0x80}.
            int bitLength = integer.bitLength();
            out.write(bitLength >> 8);
            out.write(bitLength);
            byte[] magnitude = integer.toByteArray();
            // toByteArray adds a leading 0 byte when the top bit is set, as in 128 becoming {0x00,
            // 0x80}. That sign byte is dropped, so only the magnitude follows the length.
            if(magnitude[0] == 0) {
                out.write(magnitude, 1, magnitude.length - 1);
            }
            else {
                out.write(magnitude, 0, magnitude.length);
            }

            out.close();
            return buffer.toByteArray();
        }
        catch(IOException e) {
            throw new PGPException(ErrorMessages.appendMessage(e, new StringBuilder("Invalid MPI encoding: ")), e);
        }
    }

    /**
     * Input needs at least 3 bytes, or the payload array size goes negative and throws
     * NegativeArraySizeException. The output layout is macLen bytes filled by m, then a byte
     * holding the wrapped length plus 1, then encryptedData[0], then the wrapped bytes.
     */
    public static byte[] decryptSessionKey(p83 bcPublicPgpKey, byte[] encryptedData, int keyLen, int symmetricCipherId, String symmetricCipherName, jg cipherSuiteProvider, us secureRandom, wd3 cipherSuiteFactory, kg cipherSuite, int macLen, zs macSuiteFactory) {
        cipherSuiteProvider.c(secureRandom);
        lj0 keyPair = cipherSuiteProvider.b();
        byte[] sharedSecret = bw.B(cipherSuiteFactory, (kg)keyPair.d, cipherSuite);
        byte[] ephemeralKey = new byte[macLen];
        macSuiteFactory.m(((kg)keyPair.c), ephemeralKey);
        byte[] kdfInput = c22.k(ephemeralKey, bcPublicPgpKey.g.getEncoded(), sharedSecret);
        // The KDF label is "OpenPGP " followed by symmetricCipherName; for example, "AES" gives
        // "OpenPGP AES".
        byte[] derivedKey = qc3.a("OpenPGP ".concat(symmetricCipherName), kdfInput, keyLen, symmetricCipherId);
        x62 keyParam = new x62(derivedKey, 0, derivedKey.length);
        // Copies from index 1, skipping the first byte and the last two. A 20-byte input yields a
        // 17-byte payload covering indexes 1 to 17.
        int payloadLength = encryptedData.length - 3;
        byte[] payload = new byte[payloadLength];
        System.arraycopy(encryptedData, 1, payload, 0, payloadLength);
        byte algorithm = encryptedData[0];
        nc3 wrapper = x80.m(symmetricCipherId);
        wrapper.init(true, new n13(keyParam, null));
        byte[] wrapped = wrapper.d(payloadLength, payload);
        int headerLength = macLen + 2;
        byte[] result = new byte[wrapped.length + headerLength];
        System.arraycopy(ephemeralKey, 0, result, 0, macLen);
        // The cast keeps only the low 8 bits, so a wrapped length of 255 or more wraps around.
        result[macLen] = ((byte)(wrapped.length + 1));
        result[macLen + 1] = algorithm;
        System.arraycopy(wrapped, 0, result, headerLength, wrapped.length);
        return result;
    }

    public final byte[] encryptPadded(byte[] sessionKeyData, byte[] keyBytes, byte[] ivBytes, byte[] sessionKeyMpiBytes, int cipherAlgorithm, int keyLen) {
        qc3 kdf = new qc3(h01.j(cipherAlgorithm), keyLen);
        byte[] derivedKey = kdf.b(keyBytes, ivBytes);
        x62 keyParam = new x62(derivedKey, 0, derivedKey.length);
        int length = sessionKeyData.length;
        // pad to the next multiple of 8, each pad byte holding the pad length
        int paddedLength = (length >>> 3 << 3) + 8;
        if(this.padToMinimum) {
            // With padToMinimum set, length 21 pads to 40, filled with nineteen bytes of value 19.
            paddedLength = Math.max(40, paddedLength);
        }

        byte raw = ((byte)(paddedLength - length));
        byte[] output = new byte[paddedLength];
        System.arraycopy(sessionKeyData, 0, output, 0, length);
        while(length < output.length) {
            output[length] = raw;
            length = length + 1;
        }

        nc3 wrapper = x80.m(keyLen);
        wrapper.init(true, new n13(keyParam, null));
        byte[] wrapped = wrapper.d(output.length, output);

        // Same MPI encoding as encodeMpi, applied to sessionKeyMpiBytes. Here an IOException is
        // not turned into PGPException.
        BigInteger integer = new BigInteger(1, sessionKeyMpiBytes);
        if(integer.signum() < 0) {
            throw new IllegalArgumentException("value must not be null, or negative");
        }

        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        rn out = new rn(buffer, false);
        int bitLength = integer.bitLength();
        out.write(bitLength >> 8);
        out.write(bitLength);
        byte[] magnitude = integer.toByteArray();
        if(magnitude[0] == 0) {
            out.write(magnitude, 1, magnitude.length - 1);
        }
        else {
            out.write(magnitude, 0, magnitude.length);
        }

        out.close();
        byte[] mpi = buffer.toByteArray();
        // The result is the MPI bytes, then one length byte, then the wrapped key. The length byte
        // is cast, so lengths of 256 or more wrap.
        byte[] result = new byte[mpi.length + 1 + wrapped.length];
        System.arraycopy(mpi, 0, result, 0, mpi.length);
        result[mpi.length] = ((byte)wrapped.length);
        System.arraycopy(wrapped, 0, result, mpi.length + 1, wrapped.length);
        return result;
    }
}
