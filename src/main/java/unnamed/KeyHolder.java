/*
 * Immutable wrapper that holds a single AssetFileReader in the field key.
 */
package unnamed;

public final class KeyHolder {
    public final AssetFileReader key;

    public KeyHolder(AssetFileReader key) {
        this.key = key;
    }
}
