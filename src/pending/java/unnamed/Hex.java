package unnamed;

/** Hex text of bytes (lower case) and back, on BouncyCastle's Hex encoder. */
public final class Hex {
    private Hex() {
    }

    public static String encode(int offset, int length, byte[] bytes) {
        return org.bouncycastle.util.encoders.Hex.toHexString(bytes, offset, length);
    }

    public static byte[] decode(String text) {
        return org.bouncycastle.util.encoders.Hex.decode(text);
    }
}
