package unnamed;

import java.security.AccessControlException;
import java.security.AccessController;
import java.util.Map;

public abstract class SystemProperties {
    public static final ThreadLocal localProperties = new ThreadLocal<>();

    // Thread-local values are consulted between the two privileged lookups.
    public static String getProperty(final String str) {
        String str2 = (String) AccessController.doPrivileged(new PrivilegedPropertyAction(str, 1));
        if (str2 != null) {
            return str2;
        }
        Map map = (Map) localProperties.get();
        if (map != null && (str2 = (String) map.get(str)) != null) {
            return str2;
        }
        return (String) AccessController.doPrivileged(new PrivilegedPropertyAction(str, 2));
    }

    public static boolean isTrueProperty(String str) {
        try {
            return isTrueString(getProperty(str));
        } catch (AccessControlException unused) {
            return false;
        }
    }

    // With a true default this reports whether the value is "true", otherwise whether it is "false".
    public static boolean getBooleanProperty(String str, boolean z) {
        boolean zIsTrueString = false;
        try {
            String property = getProperty(str);
            if (z) {
                return isTrueString(property);
            }
            if (property != null && property.length() == 5 && (property.charAt(0) == 'f' || property.charAt(0) == 'F')) {
                if (property.charAt(1) != 'a') {
                    if (property.charAt(1) != 'A') {
                        return false;
                    }
                }
                if (property.charAt(2) != 'l') {
                    if (property.charAt(2) != 'L') {
                        return false;
                    }
                }
                if (property.charAt(3) != 's') {
                    if (property.charAt(3) != 'S') {
                        return false;
                    }
                }
                if (property.charAt(4) != 'e') {
                    if (property.charAt(4) != 'E') {
                        return false;
                    }
                }
                if (property.length() == 5) {
                    return true;
                }
            }
            return zIsTrueString;
        } catch (AccessControlException unused) {
            return false;
        }
    }

    public static boolean isTrueString(String str) {
        return str != null && str.length() == 4 && (str.charAt(0) == 't' || str.charAt(0) == 'T') && ((str.charAt(1) == 'r' || str.charAt(1) == 'R') && ((str.charAt(2) == 'u' || str.charAt(2) == 'U') && (str.charAt(3) == 'e' || str.charAt(3) == 'E')));
    }
}
