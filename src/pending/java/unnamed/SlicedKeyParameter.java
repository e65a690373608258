package unnamed;
import org.bouncycastle.crypto.CipherParameters;

public final class SlicedKeyParameter implements CipherParameters
{
    public final byte[] key;
    public final CipherParameters parameters;
    
    public SlicedKeyParameter(final CipherParameters keyParameters, final byte[] array) {
        this(keyParameters, array, 0, array.length);
    }
    
    /**
     * Copies the range, so later changes to the source array do not alter key. An out-of-range
     * slice throws.
     */
    public SlicedKeyParameter(final CipherParameters parameters, final byte[] array, final int srcPos, final int length) {
        this.key = new byte[length];
        this.parameters = parameters;
        System.arraycopy(array, srcPos, this.key, 0, length);
    }
}
