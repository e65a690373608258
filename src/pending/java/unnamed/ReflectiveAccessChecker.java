/*
 * Access check that invokes a reflected canAccess method on the element, passing the instance as
 * its argument, and wraps any failure in a RuntimeException.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

public final class ReflectiveAccessChecker extends AccessChecker {
    public final Method canAccessMethod;

    public ReflectiveAccessChecker(Method canAccessMethod) {
        this.canAccessMethod = canAccessMethod;
    }

    @Override
    public final boolean canAccess(Object instance, AccessibleObject element) {
        try {
            // The result is cast to Boolean inside the try, so a non-Boolean return is wrapped the
            // same way as a reflection failure.
            return ((Boolean) this.canAccessMethod.invoke(element, instance)).booleanValue();
        } catch (Exception e) {
            throw new RuntimeException("Failed invoking canAccess", e);
        }
    }
}
