/*
 * Iterates over a protobuf ByteString one byte at a time, front to back. position counts the bytes
 * already returned, and size is fixed at construction. Calling nextByte once hasNext is false
 * throws NoSuchElementException.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ByteString;

import java.util.NoSuchElementException;

public final class ByteStringIterator extends ByteIterator {
    public final ByteString bytes;
    public int position;
    public final int size;

    public ByteStringIterator(ByteString bytes) {
        this.bytes = bytes;
        this.position = 0;
        this.size = bytes.size();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final byte nextByte() {
        int i = this.position;
        if (i < this.size) {
            // The position advances before the read, so each index is returned exactly once.
            this.position = i + 1;
            return this.bytes.internalByteAt(i);
        }
        throw new NoSuchElementException();
    }
}
