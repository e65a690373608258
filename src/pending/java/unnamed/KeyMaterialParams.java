package unnamed;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.crypto.CipherParameters;

/**
 * Holds two byte arrays and two ints in final fields. The arrays pass through ArrayUtils.clone
 * instead of being stored directly.
 */
public final class KeyMaterialParams implements CipherParameters {
    public final byte[] firstBytes;
    public final byte[] secondBytes;
    public final int firstInt;
    public final int secondInt;

    public KeyMaterialParams(byte[] firstBytes, byte[] secondBytes, int firstInt, int secondInt) {
        this.firstBytes = Arrays.clone(firstBytes);
        this.secondBytes = Arrays.clone(secondBytes);
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }
}
