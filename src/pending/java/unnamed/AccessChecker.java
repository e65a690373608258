package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

/** Checks whether access to a member is allowed. */
public abstract class AccessChecker {
    public static final AccessChecker ACCESS_CHECKER;

    static {
        AccessChecker accessChecker;
        if (z22.a >= 9) {
            try {
                Method canAccessMethod = AccessibleObject.class.getDeclaredMethod("canAccess", Object.class);
                accessChecker = new ReflectiveAccessChecker(canAccessMethod);
            } catch (NoSuchMethodException e) {
                // ignore and fall back to allowing all access
                accessChecker = null;
            }
        } else {
            accessChecker = null;
        }
        ACCESS_CHECKER = accessChecker == null ? new AccessCheckAllowAll() : accessChecker;
    }

    /**
     * Returns whether the current access to the given member is allowed.
     *
     * @param caller The object which will be accessing the member.
     * @param member The accessible object which will be accessed.
     * @return Whether the access is allowed.
     */
    public abstract boolean canAccess(Object caller, AccessibleObject member);
}
