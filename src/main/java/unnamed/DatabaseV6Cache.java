package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Values read from the v6 database and kept for reuse; emptied when the database key changes. */
public final class DatabaseV6Cache {

    public static final Map<String, Object> entries = new ConcurrentHashMap<>();

    private DatabaseV6Cache() {}
}
