/*
 * BufferBase subclass adding public data, offset and count fields; the constructor only forwards
 * size and pool.
 */
package unnamed;

public final class ChunkedBuffer extends BufferBase {
  public byte[] data;
  public long offset;
  public int count;

  public ChunkedBuffer(int bufferSize, BufferPool bufferPool) {
    super(bufferSize, bufferPool);
  }
}
