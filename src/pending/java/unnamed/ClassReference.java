/*
 * Wraps a Java Class object. Equality and hashing delegate to that class, so two wrappers of the
 * same class are equal.
 */
package unnamed;

public final class ClassReference implements JClassContainer {
    public final Class jClass;

    public ClassReference(Class jClass) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.jClass = jClass;
    }

    @Override
    public final Class getJClass() {
        return jClass;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ClassReference &&
                Intrinsics.areEqual(jClass, ((ClassReference) other).jClass);
    }

    @Override
    public final int hashCode() {
        return jClass.hashCode();
    }

    @Override
    public final String toString() {
        // The text is appended to the class's own string form.
        return jClass + " (Kotlin reflection is not available)";
    }

}
