/*
 * Extends Guava's PrimitiveSink with chaining overrides that return HashSink, plus hash() yielding
 * a HashCode; putBytesRange takes the length before the offset.
 */
package unnamed;

import com.google.common.hash.HashCode;
import com.google.common.hash.PrimitiveSink;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public interface HashSink extends PrimitiveSink {

    HashSink putBytes(ByteBuffer byteBuffer);

    HashSink putString(CharSequence charSequence, Charset charset);

    HashSink putBytesRange(int len, int off, byte[] bytes);

    HashCode hash();

    HashSink putInt(int i);

    HashSink putLong(long l);
}
