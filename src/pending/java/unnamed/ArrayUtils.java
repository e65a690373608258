package unnamed;

import android.view.View;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Small array and argument helpers the code calls under one name: byte array copies, slices and
 * joins, hashes of long/byte arrays (Bouncy Castle's), a constant-time comparison, the empty key
 * prefix, argument checks, and showing or hiding a view.
 */
public final class ArrayUtils {
    /** The key prefix of raw keys (no prefix). */
    public static final byte[] EMPTY_PREFIX = new byte[0];

    private ArrayUtils() {
    }

    /** The bytes from index from (inclusive) to to (exclusive). */
    public static byte[] copyOfRange(int from, int to, byte[] bytes) {
        return Arrays.copyOfRange(bytes, from, to);
    }

    /** A copy, or null for null. */
    public static byte[] clone(byte[] bytes) {
        return bytes == null ? null : bytes.clone();
    }

    public static byte[] cloneBytes(byte[] bytes) {
        return clone(bytes);
    }

    public static byte[] copy(byte[] bytes) {
        return clone(bytes);
    }

    public static byte[] copyOf(byte[] bytes) {
        return clone(bytes);
    }

    /** The arrays one after another (null ones are skipped). */
    public static byte[] concatenate(byte[]... parts) {
        int length = 0;
        for (byte[] part : parts) {
            length += part == null ? 0 : part.length;
        }
        byte[] result = new byte[length];
        int offset = 0;
        for (byte[] part : parts) {
            if (part != null) {
                System.arraycopy(part, 0, result, offset, part.length);
                offset += part.length;
            }
        }
        return result;
    }

    /** Hash of the first count longs. */
    public static int hashLongs(long[] values, int count) {
        return org.bouncycastle.util.Arrays.hashCode(values, 0, count);
    }

    public static int hash(long[] values, int count) {
        return hashLongs(values, count);
    }

    public static int hashBytes(byte[] bytes) {
        return org.bouncycastle.util.Arrays.hashCode(bytes);
    }

    /** Compares in time that does not depend on where the arrays differ. */
    public static boolean bytesEqual(byte[] a, byte[] b) {
        return org.bouncycastle.util.Arrays.constantTimeAreEqual(a, b);
    }

    public static <T> List<T> asList(T[] values) {
        return Arrays.asList(values);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static <T> T checkNotNull(T value, String message) {
        return Objects.requireNonNull(value, message);
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
