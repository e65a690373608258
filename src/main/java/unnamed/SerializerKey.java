/*
 * Pairs a key class with a serialization class so the pair can serve as a map key; equals and
 * hashCode use only the two classes, and toString names both by simple name.
 */
package unnamed;

import java.util.Objects;

/**
 * A lookup key made of a pair of classes. Keys are equal if both classes are equal.
 */
public final class SerializerKey {
    public final Class keyType;
    public final Class serializationType;

    public SerializerKey(Class keyType, Class serializationType) {
        this.keyType = keyType;
        this.serializationType = serializationType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SerializerKey)) return false;
        SerializerKey serializerKey = (SerializerKey) obj;
        return serializerKey.keyType.equals(keyType)
                && serializerKey.serializationType.equals(serializationType);
    }

    @Override
    public final int hashCode() {
        // Objects.hash combines the same two fields that equals compares, so equal keys produce
        // equal hashes.
        return Objects.hash(this.keyType, this.serializationType);
    }

    @Override
    public final String toString() {
        return keyType.getSimpleName() + " with serialization type: " + serializationType.getSimpleName();
    }
}
