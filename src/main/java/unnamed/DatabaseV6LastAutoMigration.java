package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The last automatic migration of the v6 database (6 to 7): the per-item history switches of
 * secure_item, the two columns that the version-7 schema declares with a default.
 */
public final class DatabaseV6LastAutoMigration extends Migration {
    public DatabaseV6LastAutoMigration() {
        super(6, 7);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `secure_item` ADD COLUMN `password_history` INTEGER NOT NULL DEFAULT false");
        db.execSQL("ALTER TABLE `secure_item` ADD COLUMN `note_history` INTEGER NOT NULL DEFAULT false");
    }
}
