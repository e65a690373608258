/*
 * Reusable key that identifies arrays by element count and array class. Two keys are equal when
 * both the size and the class reference match. recycle offers this instance back to the KeyPool it
 * was built with.
 */
package unnamed;

public final class ArrayPoolKey implements Event2 {
    public final KeyPool pool;
    public int size;
    public Class arrayClass;

    public ArrayPoolKey(KeyPool keyPool) {
        this.pool = keyPool;
    }

    @Override
    public final void recycle() {
        this.pool.offer(this);
    }

    public final boolean equals(Object obj) {
        if (obj instanceof ArrayPoolKey) {
            ArrayPoolKey arrayPoolKey = (ArrayPoolKey) obj;
            // The class is compared by reference, and a key is never equal to a non-key object.
            if (this.size == arrayPoolKey.size && this.arrayClass == arrayPoolKey.arrayClass) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Example: size 4 with a null class hashes to 124.
        int iHashCode = this.size * 31;
        Class cls = this.arrayClass;
        return iHashCode + (cls != null ? cls.hashCode() : 0);
    }

    public final String toString() {
        return "Key{size=" + this.size + "array=" + this.arrayClass + "}";
    }
}
