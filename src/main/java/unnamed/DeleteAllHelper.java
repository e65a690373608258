package unnamed;

import io.reactivex.functions.Function;

/**
 * Small callbacks of the app under one class, the kind picking the job: 10 writes the HTTP
 * client's request lines to the debug log (jd0.Logger); 24 is the developer option that empties
 * every table of the secure database (a step of the database stream).
 */
public final class DeleteAllHelper implements jd0.Logger, Function<SecureDatabaseHelper, Boolean> {
    public final int kind;

    public DeleteAllHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public void log(String message) {
        Logger2.debug(message);
    }

    @Override
    public Boolean apply(SecureDatabaseHelper helper) throws Exception {
        helper.clearAllTables();
        return Boolean.TRUE;
    }
}
