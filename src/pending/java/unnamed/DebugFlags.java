package unnamed;

import java.util.LinkedHashMap;

/** Developer switches, and the v6 DAOs the object graph has built, by DAO class. */
public final class DebugFlags {
    public static boolean enabled;
    public static final LinkedHashMap daoCache = new LinkedHashMap();

    private DebugFlags() {
    }
}
