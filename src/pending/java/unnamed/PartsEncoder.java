/*
 * Serializes an array of segments into one byte array and hands it to byteSink.writePacket with
 * type 17. Each segment becomes a length header, its type byte and its data, in array order; the
 * length counts the data plus the type byte.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class PartsEncoder extends StreamEncodable {
    public Segment[] parts;

    public PartsEncoder(Segment[] segments) {
        super(17);
        this.parts = segments;
    }

    @Override
    public final void writeTo(ByteSink byteSink) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int i = 0;
            while (true) {
                Segment[] segments = this.parts;
                if (i != segments.length) {
                    Segment segment = segments[i];
                    int length = segment.data.length + 1;
                    boolean longLength = segment.longLength;
                    // Below 192 takes one byte; up to 8383 takes two, the first in 192..223;
                    // longer, or longLength set, takes 255 then VarintWriter's form. Example: 1000
                    // gives 808, written 195, 40.
                    if (length < 192 && !longLength) {
                        byteArrayOutputStream.write((byte) length);
                    } else if (length <= 8383 && !longLength) {
                        int adjusted = length - 192;
                        byteArrayOutputStream.write((byte) ((adjusted >> 8) + 192));
                        byteArrayOutputStream.write((byte) adjusted);
                    } else {
                        byteArrayOutputStream.write(255);
                        VarintWriter.writeLength(byteArrayOutputStream, length);
                    }
                    byteArrayOutputStream.write(segment.type);
                    byteArrayOutputStream.write(segment.data);
                    i++;
                } else {
                    byteSink.writePacket(17, byteArrayOutputStream.toByteArray());
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Failures from the loop or from writePacket propagate as they are, checked ones
            // included.
            throw PartsEncoder.<RuntimeException>sneakyThrow(thrown);
        }
    }

    /**
     * Leaves parts null, so it must be assigned before writeTo runs.
     */
    public PartsEncoder(int i) {
        super(i);
    }

    // Rethrows any exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
