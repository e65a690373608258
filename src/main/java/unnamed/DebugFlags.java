package unnamed;

import java.util.LinkedHashMap;

/** Developer switches: whether debug logging is on, and the DAOs the graph has built so far. */
public final class DebugFlags {
    public static boolean enabled;
    public static final LinkedHashMap daoCache = new LinkedHashMap();

    private DebugFlags() {
    }
}
