/*
 * Exposes one static field, placeholder, that is always null.
 */
package unnamed;

import java.util.HashSet;

public abstract class Placeholders {
    public static final Object placeholder = null;

    static {
        new HashSet<>();
    }
}
