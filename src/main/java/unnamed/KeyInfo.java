/*
 * Immutable record of a key's status, numeric id, type and prefix, with equality, hashing and a
 * readable string all built from those four fields.
 */
package unnamed;

import java.util.Objects;

public final class KeyInfo {
    public final KeyState status;

    public final int keyId;

    public final String keyType;

    public final String keyPrefix;

    public KeyInfo(KeyState status,
                   int keyId,
                   String keyType,
                   String keyPrefix) {
        this.status = status;
        this.keyId = keyId;
        this.keyType = keyType;
        this.keyPrefix = keyPrefix;
    }

    @Override
    public final boolean equals(Object instance) {
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(instance instanceof KeyInfo)) {
            return false;
        }

        KeyInfo cardInfo = (KeyInfo) instance;
        // Status is compared by identity with ==. This object's keyType and keyPrefix are
        // dereferenced, so if either is null this throws NullPointerException.
        return status == cardInfo.status
                && keyId == cardInfo.keyId
                && keyType.equals(cardInfo.keyType)
                && keyPrefix.equals(cardInfo.keyPrefix);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(status, keyId, keyType, keyPrefix);
    }

    @Override
    public final String toString() {
        return "(status=" + status +
                ", keyId=" + keyId +
                ", keyType='" + keyType +
                "', keyPrefix='" + keyPrefix + "')";
    }
}
