package unnamed;

import java.util.Objects;

public final class PrimitiveClassPair {
    public final Class boxedType;
    public final Class primitiveType;

    public PrimitiveClassPair(Class cls, Class cls2) {
        this.boxedType = cls;
        this.primitiveType = cls2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof PrimitiveClassPair)) {
            return false;
        }
        PrimitiveClassPair primitiveClassPair = (PrimitiveClassPair) obj;
        return primitiveClassPair.boxedType.equals(this.boxedType) && primitiveClassPair.primitiveType.equals(this.primitiveType);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Objects.hash(this.boxedType, this.primitiveType);
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.boxedType.getSimpleName() + " with primitive type: " + this.primitiveType.getSimpleName();
    }
}
