/*
 * Finds the sun.misc.Unsafe instance by making each declared field of Unsafe accessible and
 * returning the first whose static value is an Unsafe; run lets AccessController.doPrivileged
 * perform the same lookup.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessor implements PrivilegedExceptionAction {
    @Override
    public final Object run() throws IllegalAccessException {
        return getUnsafe();
    }

    public static Unsafe getUnsafe() throws IllegalAccessException {
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object obj = field.get(null);
            if (Unsafe.class.isInstance(obj)) {
                return Unsafe.class.cast(obj);
            }
        }
        throw new NoSuchFieldError("the Unsafe");
    }
}
