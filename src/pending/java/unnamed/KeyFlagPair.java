package unnamed;
import com.google.crypto.tink.tinkkey.KeyHandle;

public final class KeyFlagPair {
    public final KeyHandle key;
    public final boolean enabled;

    public KeyFlagPair(KeyHandle key, boolean enabled) {
        this.key = key;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof KeyFlagPair) {
            KeyFlagPair otherPair = (KeyFlagPair) other;
            // key must be non-null; equals and hashCode both call methods on it.
            return otherPair.key.equals(this.key) && otherPair.enabled == this.enabled;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Mixes the key hash with the Boolean hash (1231 or 1237) using the constant 1000003.
        return (this.key.hashCode() ^ 1000003) * 1000003
                ^ Boolean.valueOf(this.enabled).hashCode();
    }
}
