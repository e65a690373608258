/*
 * Visitor over reflective Type kinds that stores one derived type in the shared AtomicReference.
 * For an array class or a generic array it stores the component type. For a type variable or a
 * wildcard it stores the result of com.google.common.reflect.c.a applied to the bounds.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stores the component type of the visited type in the given reference.
 */
public final class TypeComponentCapture extends BaseDelegate {
    public final AtomicReference<Type> result;

    public TypeComponentCapture(AtomicReference<Type> result) {
        super(5);
        this.result = result;
    }

    @Override
    public final void visitClass(Class t) {
        // For a class that is not an array, getComponentType returns null, so null is stored.
        result.set(t.getComponentType());
    }

    @Override
    public final void visitGenericArray(GenericArrayType t) {
        result.set(t.getGenericComponentType());
    }

    @Override
    public final void visitTypeVariable(TypeVariable t) {
        result.set(com.google.common.reflect.c.a(t.getBounds()));
    }

    @Override
    public final void visitWildcard(WildcardType t) {
        // Only the upper bounds are passed on; the wildcard's lower bounds are not consulted.
        result.set(com.google.common.reflect.c.a(t.getUpperBounds()));
    }
}
