package unnamed;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.crypto.CipherParameters;

public final class ByteArrayContext implements CipherParameters
{
    public final CipherParameters context;
    public final byte[] bytes;

    public ByteArrayContext(CipherParameters context, byte[] bytes)
    {
        // Only bytes is checked; context may be null.
        if (bytes == null)
        {
            throw new NullPointerException("'context' cannot be null");
        }

        this.context = context;
        this.bytes = Arrays.clone(bytes);
    }
}
