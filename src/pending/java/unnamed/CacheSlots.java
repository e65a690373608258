/*
 * Mutable holder of two CacheEntry slots and one KeyStoreEntry; every field starts null until
 * assigned.
 */
package unnamed;

public final class CacheSlots implements KeyParameters {
    public CacheEntry primaryCache;

    public CacheEntry secondaryCache;

    public KeyStoreEntry keyStore;
}
