/*
 * Pairs a key with a descriptor for use as a hash key: keys compare by reference identity,
 * descriptors by equals, and the volatile valid flag starts true.
 */
package unnamed;

public final class CacheKey {
   public final Object key;
   public final KeyDescriptor descr;
   public volatile boolean valid;

   public CacheKey(Object key, KeyDescriptor descr) {
      this.key = key;
      this.descr = descr;
      this.valid = true;
   }

   @Override
   public final boolean equals(Object o) {
      return o instanceof CacheKey && this.key == ((CacheKey)o).key && this.descr.equals(((CacheKey)o).descr);
   }

   @Override
   public final int hashCode() {
      return this.key.hashCode() + this.descr.identity.hashCode();
   }
}
