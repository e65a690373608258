/*
 * Stands in for SQLCipher for Android's net.sqlcipher.database.SQLiteDatabaseHook
 * (net.zetetic:android-database-sqlcipher, native only). See SQLiteDatabase in this package.
 */
package net.sqlcipher.database;

/** Called around the keying of a database that SQLiteDatabase opens. */
public interface SQLiteDatabaseHook {
    void preKey(SQLiteDatabase database);

    void postKey(SQLiteDatabase database);
}
