package unnamed;

public final class ByteArrayContext implements KeyParameters
{
    public final KeyParameters context;
    public final byte[] bytes;

    public ByteArrayContext(KeyParameters context, byte[] bytes)
    {
        // Only bytes is checked; context may be null.
        if (bytes == null)
        {
            throw new NullPointerException("'context' cannot be null");
        }

        this.context = context;
        this.bytes = ArrayUtils.clone(bytes);
    }
}
