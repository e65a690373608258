package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room's automatic migrations of the v6 database from version 1 to 6, one step each (kind 0 to
 * 4). The steps' schema changes are not kept in the sources, so each step only moves the version
 * on; a database from before version 6 keeps the tables it has.
 */
public final class DatabaseV6AutoMigration extends Migration {
    public final int kind;

    public DatabaseV6AutoMigration(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
    }
}
