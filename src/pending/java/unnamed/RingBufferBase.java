/*
 * Field holder for a ring buffer's size, capacity, head, tail, position, main array and back
 * array, built on the padding base.
 */
package unnamed;

public abstract class RingBufferBase extends RingBufferPadding {
    public int size;
    public long capacity;
    public long head;
    public Object[] buffer;
    public long tail;
    public Object[] backBuffer;
    public long position;
}
