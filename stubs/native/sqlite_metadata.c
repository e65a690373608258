/*
 * Stand-in for the app's native SQLite extension libsqlite_metadata, which is not in the sources: a library that
 * System.loadLibrary("sqlite_metadata") finds, with the entry point SecureDatabaseHelper names. It adds no SQL
 * function, as no SQL of the app calls one (see the SQLCipher stand-in's load_extension in stubs/lib).
 */
int sqlite3_metadata_init(void *db, char **error, const void *api) {
    return 0;
}
