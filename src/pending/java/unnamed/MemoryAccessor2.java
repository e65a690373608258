/*
 * Abstract accessor that reads and writes a target object at a long offset. It holds shared
 * memory-access and array-access instances created at class load.
 */
package unnamed;

public abstract class MemoryAccessor2 {
    public static final UnsafeMemoryAccess memoryAccess = new UnsafeMemoryAccess();
    public static final ArrayAccess arrayAccess = new ArrayAccess();

    public abstract void read(Object target, long i);

    public abstract void write(Object target, Object value, long i);
}
