/*
 * Runs the client side of an SRP-style exchange over hex strings. The constructor parses the group
 * values, draws a random private exponent a with its public value g^a mod N, and makes a random
 * salt when none is given. computePrivateValue hashes the salt, username and password hash into x.
 * Both computeVerifier (g^x mod N) and computeSessionKey (a shared secret from the server's public
 * value) rely on that x. toPaddedHex and sha256Hex fix the text form of values before they are
 * hashed or returned.
 */
package unnamed;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

public final class SrpClient {
    public final String        salt;
    public final BigInteger    publicKey;
    public final BigInteger    modulus;
    public final BigInteger    generator;
    public final BigInteger    multiplier;
    public final BigInteger    privateKey;

    /**
     * All three group strings must be base-16. A given salt is kept as is and later hex-decoded,
     * so it should have an even number of hex digits.
     */
    public SrpClient(String modulus, String generator, String multiplier, String salt) {
        this.modulus = new BigInteger(modulus, 16);
        this.generator = new BigInteger(generator, 16);
        this.multiplier = new BigInteger(multiplier, 16);

        final byte[] b1 = new byte[128];
        final SecureRandom secRand = new SecureRandom();
        secRand.nextBytes(b1);

        // Parsing the 256 hex digits as base-16 gives a non-negative value, and reducing it mod N
        // keeps the private exponent in [0, N).
        final String hex128 = Hex.encode(0, b1.length, b1);
        final BigInteger random128 = new BigInteger(hex128, 16);
        this.privateKey = random128.mod(this.modulus);

        final BigInteger public1 = this.generator.modPow(this.privateKey, this.modulus);
        final BigInteger zib = this.modulus;
        final BigInteger zib0 = public1.mod(zib);
        final BigInteger zie = BigInteger.ZERO;
        // public1 already lies in [0, N), so this test catches only g^a mod N equal to zero; in
        // that case publicKey stays null.
        if (zib0.equals(zie)) {
            this.publicKey = null;
        } else {
            this.publicKey = public1;
        }

        if (salt == null) {
            final byte[] b2 = new byte[16];
            final SecureRandom secRand2 = new SecureRandom();
            secRand2.nextBytes(b2);

            // The 16 random bytes become a non-negative integer, and padding keeps the salt an
            // even-length hex string that Hex.decode in computePrivateValue can take.
            final BigInteger bigSalt = new BigInteger(Hex.encode(0, b2.length, b2), 16);
            salt = toPaddedHex(bigSalt);
        }
        this.salt = salt;
    }

    /**
     * Returns the digest as hex, left-padded to 64 digits. If the digest cannot be computed, the
     * stack trace is printed and the builder stays empty, so the result is 64 zeros.
     */
    public static String sha256Hex(byte[] input) {
        final String hash;
        final StringBuilder sb = new StringBuilder();
        try {
            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(input);
            final byte[] output = digest.digest();
            hash = Hex.encode(0, output.length, output);
            sb.append(hash);
        } catch (Exception err) {
            err.printStackTrace();
        }
        String hex = sb.toString();
        // left-pad with zeros to 64 hex digits
        if (hex.length() < 64) {
            final StringBuilder padded = new StringBuilder(64);
            for (int length = hex.length(); length < 64; length++) {
                padded.append('0');
            }
            hex = padded.append(hex).toString();
        }
        return hex;
    }

    /**
     * Yields an even number of digits, with a leading zero byte whenever the top digit is 8
     * through f; for example 15 gives "f" then "0f", 255 gives "ff" then "00ff", and 256 gives
     * "100" then "0100".
     */
    public static String toPaddedHex(BigInteger big) {
        String hex = big.toString(16);

        if (hex.length() % 2 == 1) {
            hex = "0".concat(hex);
        } else if ("89ABCDEFabcdef".indexOf(hex.charAt(0)) != -1) {
            hex = "00".concat(hex);
        }

        return hex;
    }

    /**
     * Computes S = (B - k*g^x)^(a + u*x) mod N, where u is the SHA-256 of padded A followed by
     * padded B; the result is unpadded hex.
     */
    public final String computeSessionKey(String username, String password, String serverPublicKey) {
        final BigInteger b = new BigInteger(serverPublicKey, 16);
        final BigInteger zib = this.modulus;
        if (b.mod(zib).equals(BigInteger.ZERO)) {
            // sneakyThrow never returns. The throw keyword only tells the compiler that control
            // ends here, and the checked exception leaves without a throws clause.
            throw sneakyThrow(new Exception("B cannot be zero."));
        }

        // Uses the same password hashing as computeVerifier, so x matches the value behind a
        // verifier made with the same salt.
        final BigInteger x = computePrivateValue(username, PasswordHash.md5Hex(username.concat(password)));

        final BigInteger u = this.publicKey;
        final String uHex = toPaddedHex(u).concat(toPaddedHex(b));
        final byte[] h2 = Hex.decode(uHex);

        final String h2sStr = sha256Hex(h2);
        final BigInteger h1PubAij = new BigInteger(h2sStr, 16);

        final BigInteger term = h1PubAij.multiply(x);
        final BigInteger exp = term.add(this.privateKey);

        final BigInteger base1 = this.generator.modPow(x, zib);
        final BigInteger base2 = base1.multiply(this.multiplier);
        final BigInteger base = b.subtract(base2);

        // The difference may be negative, so it is brought into [0, N) before exponentiation.
        final BigInteger baseMod = base.mod(zib);
        final String result = baseMod.modPow(exp, zib).toString(16);
        return result;
    }

    /**
     * Computes x = SHA-256(salt bytes followed by the bytes of SHA-256("username:passwordHash")),
     * read as a non-negative integer. The salt hex and the inner digest hex are joined before
     * decoding.
     */
    public final BigInteger computePrivateValue(String username, String passwordHash) {
        final String h1 = Strings.concatThreeStrings(username, ":", passwordHash);
        final Charset utf8 = StandardCharsets.UTF_8;

        final byte[] h1Bytes = h1.getBytes(utf8);

        final String h1s = sha256Hex(h1Bytes);
        final byte[] h2 = Hex.decode(this.salt + h1s);
        final String h2s = sha256Hex(h2);

        return new BigInteger(h2s, 16);
    }

    /**
     * Returns v = g^x mod N as padded hex, built from the same x that computeSessionKey derives.
     */
    public final String computeVerifier(String username, String password) {
        final String phash = PasswordHash.md5Hex(username.concat(password));
        final BigInteger x = computePrivateValue(username, phash);
        final BigInteger zib = this.modulus;
        final BigInteger pub = this.generator.modPow(x, zib);

        return toPaddedHex(pub);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
