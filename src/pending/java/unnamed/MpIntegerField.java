package unnamed;

import java.io.IOException;
import java.math.BigInteger;

/**
 * A wrapper for multi-precision integers, serialized as a two-byte bit length
 * followed by the big-endian magnitude.
 */
public final class MpIntegerField extends AppUtils {

    public BigInteger value = null;

    /**
     * Deserializing constructor.
     *
     * @param in source of the serialized value.
     * @throws IOException if there is a problem while reading.
     */
    public MpIntegerField(PacketInputStream in) throws IOException {
        int len = (in.read() << 8 | in.read());
        int payloadLeng = (len + 7) / 8;
        final byte[] buffer = new byte[payloadLeng];
        in.readFully(buffer, 0, payloadLeng);

        value = new BigInteger(1, buffer);
    }

    @Override
    public final void writeTo(ByteSink out) {
        BigInteger data = value;
        int baseLeng = data.bitLength();
        out.write(baseLeng >> 8);
        out.write(baseLeng);
        byte[] b2 = data.toByteArray();
        // skip the sign byte that toByteArray() may prepend
        if (b2[0] == 0)
            out.write(b2, 1, b2.length - 1);
        else
            out.write(b2, 0, b2.length);
    }

    /**
     * Constructor.
     *
     * @param value the <code>BigInteger</code> to be used as the value.
     *
     * @throws IllegalArgumentException if the value was <code>null</code>, or negative.
     */
    public MpIntegerField(BigInteger value) {
        if (value == null || value.signum() < 0) {
            throw new IllegalArgumentException("value must not be null, or negative");
        }
        this.value = value;
    }
}
