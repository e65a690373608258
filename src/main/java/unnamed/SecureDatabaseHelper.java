/*
 * Opens and manages one encrypted SQLCipher vault database per signed-in email, keyed by the
 * database key held in memory. openInstance creates the file when it is missing and verifies the
 * key through checkPassword, which also runs the asset upgrade scripts while the schema version is
 * below 49. The constructor then seeds settings for a new file, builds temp objects and, when
 * enabled, the FTS index, all on a short-lived direct connection. Each later open of the helper's
 * own connection loads the native extensions, attaches the FTS database and rebuilds the temp
 * objects. A static instance and a BehaviorSubject let callers fetch or wait for the open vault,
 * close clears both, and calculateHash folds per-table row hashes into one digest of the vault's
 * content.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import com.google.common.base.Optional;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.DatabaseHelperNonSecure;
import com.dalmetix.android.database.beans.Device;
import com.dalmetix.android.database.beans.EquivalentDomains;
import com.dalmetix.android.database.beans.Feature;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.History;
import com.dalmetix.android.database.beans.KeyValue;
import com.dalmetix.android.database.beans.Message;
import com.dalmetix.android.database.beans.Policy;
import com.dalmetix.android.database.beans.RecoverSecureItem;
import com.dalmetix.android.database.beans.RecoverSecureItemData;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SecureItemData;
import com.dalmetix.android.database.beans.SecureItemShare;
import com.dalmetix.android.database.beans.SecureItemStats;
import com.dalmetix.android.database.beans.Settings;
import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.database.beans.ShareBatchFolder;
import com.dalmetix.android.database.beans.Site;
import com.dalmetix.android.database.beans.SiteImage;
import com.dalmetix.android.database.beans.SiteUri;
import com.dalmetix.android.database.beans.StorageRegion;
import com.dalmetix.android.database.beans.Tag;
import com.dalmetix.android.database.beans.TagItem;
import com.dalmetix.android.database.beans.UserIdentity;
import com.dalmetix.android.database.beans.UserInfo;
import com.dalmetix.android.database.beans.UserSubscription;
import com.dalmetix.android.database.exception.EmptyDbPasswordException;
import com.dalmetix.android.exception.WrongDbPasswordException;
import com.dalmetix.android.policy.Policies;
import com.dalmetix.android.policy.feature.Features;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.ui.profile.Profiles;
import com.dalmetix.android.ui.secure_item.core.SiteImagesMapping;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import io.reactivex.Maybe;
import io.reactivex.subjects.BehaviorSubject;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Schema version 49 is used in three places: the superclass constructor, the upgrade threshold in
 * checkPassword and the downgrade target in onDowngrade. These must change together, or onUpgrade
 * throws because the versions differ.
 */
public final class SecureDatabaseHelper extends DatabaseHelper {

    /**
     * Created lazily by observeInstance and holding the current instance or absent. openInstance
     * pushes each new instance into it, and close completes and nulls it, so the next
     * observeInstance call builds a fresh subject.
     */
    public static volatile BehaviorSubject<Optional<SecureDatabaseHelper>> behaviorSubject;
    /**
     * The single open helper. Only openInstance assigns it and close clears it, so any non-null
     * value means a key check and construction have already succeeded.
     */
    public static volatile SecureDatabaseHelper instance;
    /**
     * Shared across instances; each onOpen copies the running instance's openCount here.
     */
    public static int lastOpenCount;

    static {
        // Loading both native libraries when the class loads lets the load_extension calls in
        // loadExtensions find them; loadExtensions reloads them and retries once if a call still
        // fails.
        Logger2.debug("load sqlite_md5 library");
        System.loadLibrary("sqlite_md5");
        Logger2.debug("load sqlite_metadata library");
        System.loadLibrary("sqlite_metadata");
    }

    public final Context context;
    /**
     * Kept so onOpen can attach the FTS database with the same key, and returned by getPassword.
     */
    public final String password;
    /**
     * Incremented once per onOpen on this instance.
     */
    public int openCount;
    /**
     * Assigned in onOpen and nulled in close; calculateHash and clearAllTables read it, so they
     * need the helper's connection to have been opened first.
     */
    public SQLiteDatabase database;
    /** The vault's hash when it was last downloaded or uploaded. */
    public String lastStatus;

    public SecureDatabaseHelper(Context context, String password, boolean isNewLogin) {
        // The file name is the md5 hex of the in-memory email, so each account gets its own file;
        // 49 is the schema version the helper expects.
        super(context, getDatabaseFile(context).getName(), null, 49);
        Logger2.debug("create DatabaseHelperSecure with path " + getDatabaseFile(context).getPath());
        this.context = context;
        this.password = password;

        // A separate direct connection opened with the key, used only during construction and
        // closed at the end of the constructor.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(getDatabaseFile(context), password,
            null, new SyncStarter(0));

        // openInstance passes true here only when it has just created an empty file.
        if (isNewLogin) {
            try {
                DatabaseHelperNonSecure.getInstance(context);
                DatabaseHelperNonSecure.resetState();
                // Failures in this block are only logged, so a new login still gets a helper even
                // if seeding auto_login and auto_store_data as "1" or the DaoUpdater run fails.
                SettingsRepository settings = new SettingsRepository(this);
                settings.saveSetting("auto_login", "1");
                settings.saveSetting("auto_store_data", "1");
                new DaoUpdater(this).update(false);
            } catch (Exception e) {
                Logger2.error(e);
            }
        }

        // Turns off SQLite automatic indexes, but only for this short-lived connection, which is
        // closed below.
        db.rawExecSQL("PRAGMA automatic_index = 0");

        try {
            // Unlike the new-login block, a failure here aborts construction, so openInstance
            // never assigns instance.
            createTempObjects(db);
        } catch (Exception e) {
            throw new RuntimeException("Temp object attach error. Please contact support.", e);
        }

        try {
            SettingsRepository settings = new SettingsRepository(this);
            // Indexing runs only when the FTS_index_exists setting has some value, and the setting
            // is rewritten as "True" afterwards. A missing setting skips the FTS attach and the
            // index script entirely.
            if (settings.getSetting("FTS_index_exists") != null) {
                // Attaches the FTS file before the index script runs, on this same connection.
                attachFtsDatabase(db, password);
                Logger2.debug("indexing FTS");
                String sqlIndexProgram = AssetFileReader.readText(AppComponentHolder.getAppContext(), "queries/FtsInitIndex.sql");
                // Statements split from the asset text run one by one outside a transaction, so a
                // failure partway leaves the earlier statements applied.
                for (String sql : new SqlStatementSplitter(16).split(sqlIndexProgram)) {
                    db.execSQL(sql);
                }
                Logger2.debug("finish indexing FTS");
                settings.saveSetting("FTS_index_exists", "True");
            }
        } catch (Exception e) {
            throw new RuntimeException("Indexing FTS error. Please contact support.", e);
        }

        // The helper's own connection is opened later, through onOpen, and not by reusing this
        // one.
        db.close();
    }

    /**
     * Opening and immediately closing the FTS helper with the same key comes first, so its file
     * exists before it is attached to the given connection under the schema name fts with that
     * key.
     */
    public static void attachFtsDatabase(SQLiteDatabase database, String password)
        throws EmptyDbPasswordException, WrongDbPasswordException {
        FtsDatabaseHelper.getInstance(AppComponentHolder.getAppContext(), password).close();
        database.execSQL(
            "ATTACH DATABASE '" + FtsDatabaseHelper.getDatabaseFile(AppComponentHolder.getAppContext()).getPath()
                + "' AS fts KEY '" + password + "';");
    }

    /**
     * Only key1 is lowercased, and both keys are trimmed. For example, (" Foo ", "Bar ") becomes
     * "fooBar" before the md5 hex is taken, so key2's case changes the result. A null key1 counts
     * as empty, while a null key2 throws NullPointerException.
     */
    public static String buildHashKey(String key1, String key2) {
        StringBuilder sb = new StringBuilder();
        if (key1 == null) {
            key1 = "";
        }
        sb.append(key1.toLowerCase().trim());
        sb.append(key2.trim());

        return AppUtils.md5Hex(sb.toString());
    }

    /**
     * The path lies in the app's database directory, so changing the email held in MemoryStore
     * points every later call at a different file.
     */
    public static File getDatabaseFile(Context context) {
        return context.getDatabasePath(AppUtils.md5Hex(MemoryStore.INSTANCE.EMAIL));
    }

    /**
     * Only the first call, or the first after close, tries getInstance; a missing or wrong key is
     * logged and stored as absent. Once close completes the subject, any Maybe still waiting
     * completes empty, as RxJava's firstElement does.
     */
    public static Maybe<SecureDatabaseHelper> observeInstance() {
        if (behaviorSubject == null) {
            Logger2.debug("create behaviorSubject");
            SecureDatabaseHelper instance;
            try {
                instance = getInstance();
            } catch (EmptyDbPasswordException | WrongDbPasswordException e) {
                Logger2.error(e);
                instance = null;
            }

            behaviorSubject = BehaviorSubject.createDefault(Optional.fromNullable(instance));
        }

        // The first present instance completes the Maybe; while the subject holds absent, it waits.
        return behaviorSubject.filter(Optional::isPresent).map(Optional::get).firstElement();
    }

    /**
     * The key comes from MemoryStore's DATABASE_KEY and the context is the application context.
     */
    public static synchronized SecureDatabaseHelper getInstance()
        throws EmptyDbPasswordException, WrongDbPasswordException {
        return openInstance(AppComponentHolder.getAppContext(), MemoryStore.INSTANCE.DATABASE_KEY);
    }

    /** The open vault database ({@link #getInstance()}) under the name the Kotlin callers use. */
    public static SecureDatabaseHelper getHelper()
        throws EmptyDbPasswordException, WrongDbPasswordException {
        return getInstance();
    }

    /**
     * Once instance is set, it is returned as is and pwd is ignored. Otherwise the steps run in
     * order: load the SQLCipher libraries, reject an empty key, create the file, check the key,
     * construct, reload the dependent registries, and notify subscribers.
     */
    public static synchronized SecureDatabaseHelper openInstance(Context context, String pwd)
        throws EmptyDbPasswordException, WrongDbPasswordException {
        if (instance == null) {
            SQLiteDatabase.loadLibs(context);
            if (TextChecks.isNullOrEmpty(pwd)) {
                Logger2.debug("databaseKey = null");
                // Sign-in state is cleared before the exception is thrown, so the caller gets both
                // a signed-out session and the exception.
                new SessionCleaner(context).clearAuthAndSignIn();
                throw new EmptyDbPasswordException("databaseKey = null");
            }

            File dbFile = getDatabaseFile(context);
            // Whether the file existed before this call decides the constructor's isNewLogin
            // branch.
            boolean createNewFile = !dbFile.exists();
            if (createNewFile) {
                (Objects.requireNonNull(dbFile.getParentFile())).mkdirs();
                try {
                    dbFile.createNewFile();
                } catch (IOException e) {
                    throw new RuntimeException("Create db file error. Please contact support.", e);
                }
            }

            // A wrong key throws here before instance is assigned, so instance stays null and a
            // later call can try again. Schema upgrades to 49 also happen inside this call.
            checkPassword(context, pwd);

            // The helper keeps the application context, not the context passed in.
            instance = new SecureDatabaseHelper(context.getApplicationContext(), pwd, createNewFile);
            // These reloads run after instance is assigned and before subscribers are notified, so
            // subscribers receive a helper whose registries are already loaded.
            Profiles.INSTANCE.reload(context, instance);
            Features.INSTANCE.reload(instance);
            Policies.INSTANCE.reload(instance);
            SiteImagesMapping.INSTANCE.reload(instance);

            // With no subject yet, nothing is pushed; observeInstance will read instance when it
            // creates the subject.
            if (behaviorSubject != null) {
                behaviorSubject.onNext(Optional.fromNullable(instance));
            }
        }

        return instance;
    }

    /**
     * Named from the md5 hex of the email plus "_server". This class never calls it itself, and
     * deleteDatabase does not remove this file.
     */
    public static File getServerDatabaseFile(Context context) {
        return context.getDatabasePath(AppUtils.md5Hex(MemoryStore.INSTANCE.EMAIL + "_server"));
    }

    /**
     * All statements from the asset run in one transaction, so any failure rolls back every
     * statement and the exception propagates. This runs on each connection the class opens: the
     * constructor's and every onOpen.
     */
    public static void createTempObjects(SQLiteDatabase database) {
        try {
            database.beginTransaction();
            String sqlProgram = AssetFileReader.readText(AppComponentHolder.getAppContext(), "tempObjects/TempObjects_v1.txt");
            String[] sqlStatements = new SqlStatementSplitter(16).split(sqlProgram);

            for (String stat : sqlStatements) {
                database.execSQL(stat);
            }

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * True from a successful openInstance until close.
     */
    public static boolean isInstanceOpen() {
        return instance != null;
    }

    /**
     * Each extension is tried once. If that fails, its library is loaded again with
     * System.loadLibrary and the call retried; a second failure propagates to the caller.
     */
    public static void loadExtensions(SQLiteDatabase database) {
        Logger2.debug("loadExtensions");
        try {
            database.rawExecSQL("SELECT load_extension ('libsqlite_md5', 'sqlite3_md5_init');");
        } catch (SQLiteException | UnsatisfiedLinkError e) {
            Logger2.debug("another try to load library");
            System.loadLibrary("sqlite_md5");
            database.rawExecSQL("SELECT load_extension ('libsqlite_md5', 'sqlite3_md5_init');");
        }

        try {
            database.rawExecSQL("SELECT load_extension ('libsqlite_metadata', 'sqlite3_metadata_init');");
        } catch (SQLiteException | UnsatisfiedLinkError e) {
            Logger2.debug("another try to load library");
            System.loadLibrary("sqlite_metadata");
            database.rawExecSQL("SELECT load_extension ('libsqlite_metadata', 'sqlite3_metadata_init');");
        }
    }

    /**
     * Because instance is non-null here, getInstance returns the existing helper without opening
     * anything, and its close clears instance and completes the subject. The catch covers the
     * exceptions getInstance declares.
     */
    public static void lock() {
        Logger2.debug("lock");
        if (isInstanceOpen()) {
            try {
                getInstance().close();
            } catch (DataException e) {
                Logger2.error(e);
            }
        }
    }

    /**
     * Any SQLiteException from opening the file, reading its version or loading extensions is
     * reported as WrongDbPasswordException. Upgrade script failures are not caught here, since
     * upgradeSchemaFromFiles wraps them in RuntimeException.
     */
    public static void checkPassword(Context context, String pwd) throws WrongDbPasswordException {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(getDatabaseFile(context).getPath(), pwd, null, 16, new SyncStarter(0))) {
            // A brand-new file reads as version 0, so every Store_v script with a higher number
            // runs. A file at 47 gets only the scripts numbered above 47.
            if (db.getVersion() < 49) {
                Logger2.debug("Upgrade db from %s to %s", db.getVersion(), 49);
                loadExtensions(db);
                upgradeSchemaFromFiles(context, db);
            }
        } catch (SQLiteException e) {
            Logger2.warn(e);
            throw new WrongDbPasswordException(context);
        }
    }

    /**
     * Scripts run in the order listAssets returns them. Each script is compared with the version
     * set by the script before it, so a higher-numbered script listed earlier makes later,
     * lower-numbered ones skip.
     */
    public static void upgradeSchemaFromFiles(Context context, SQLiteDatabase database) {
        if (!database.isOpen()) {
            return;
        }

        ArrayList sqlFilesPaths = AppUtils.listAssets(context, "dbSecure");
        if (sqlFilesPaths == null) {
            return;
        }

        ArrayList dbPaths = sqlFilesPaths;
        Iterator paths1 = dbPaths.iterator();

        while (paths1.hasNext()) {
            String dbUpgScriptPath = (String) paths1.next();
            // Assets not starting with Store_v are ignored here, although onCreate runs every file
            // in the folder.
            if (dbUpgScriptPath.startsWith("Store_v")) {
                // "Store_v48.txt" becomes "Store_v48" and then, after the seven-character prefix,
                // "48", which parses to 48. A non-numeric suffix throws NumberFormatException,
                // which is not caught.
                String dbVersionStr = dbUpgScriptPath.replace(".txt", "");
                dbVersionStr = dbVersionStr.substring(7);
                int dbVersion = Integer.parseInt(dbVersionStr);
                if (dbVersion > database.getVersion()) {
                    String sqlProgram = AssetFileReader.readText(context, "dbSecure/" + dbUpgScriptPath);
                    try {
                        database.beginTransaction();
                        String[] sqlStatements = new SqlStatementSplitter(16).split(sqlProgram);
                        for (String stat : sqlStatements) {
                            database.execSQL(stat);
                        }
                        database.setTransactionSuccessful();
                        // The new version is set inside the same transaction, so it commits at
                        // endTransaction together with the script's statements. A failed script
                        // leaves both the schema and the version unchanged.
                        database.setVersion(dbVersion);
                    } catch (Exception e) {
                        throw new RuntimeException("Database upgrade error. Please contact support.", e);
                    } finally {
                        database.endTransaction();
                    }
                }
            }
        }
    }

    /**
     * For each table, the hash column values are joined in ascending order, with "-" for a null
     * value, and md5 is taken of that string. Tables with no rows add nothing. The result is the
     * md5 of all per-table digests joined in the listed table order. For example, hashes "a" and
     * "b" in one table give md5("ab") as that table's part. keyvalue rows for share_latest_sync
     * and blacklist_uri rows with enforced_type 'org' are left out.
     */
    public String calculateHash() {
        SQLiteDatabase db = database;
        Logger2.debug("calculate hash");
        StringBuilder fullHash = new StringBuilder();
        // The list ends with a semicolon; String.split drops the trailing empty piece, so no empty
        // query runs.
        for (String sql : "select hash from alert_messages order by hash asc;select hash from blacklist_uri where enforced_type <> 'org' order by hash asc;select hash from customview order by hash asc;select hash from customview_tag order by hash asc;select hash from eq_domain order by hash asc;select hash from folder order by hash asc;select hash from history order by hash asc;select hash from keyvalue where key not in ('share_latest_sync') order by hash asc;select hash from messages order by hash asc;select hash from recovery_secure_item order by hash asc;select hash from recovery_secure_item_data order by hash asc;select hash from secure_item order by hash asc;select hash from secure_item_data order by hash asc;select hash from secure_item_share order by hash asc;select hash from secure_item_stats order by hash asc;select hash from share order by hash asc;select hash from share_batch order by hash asc;select hash from share_batch_folder order by hash asc;select hash from sharing_keys order by hash asc;select hash from site order by hash asc;select hash from site_image order by hash asc;select hash from site_uri order by hash asc;select hash from tag order by hash asc;select hash from tag_item order by hash asc;select hash from user_identity order by hash asc;"
            .split(";")) {
            String hash;
            StringBuilder sb = new StringBuilder();
            sb.setLength(0);
            Cursor c = db.rawQuery(sql, null);
            while (c.moveToNext()) {
                String value = c.getString(0);
                sb.append(value != null ? value : "-");
            }
            if (!c.isClosed()) {
                c.close();
            }
            String line = sb.toString();
            // A table holding only rows with null hash values still counts, because each null adds
            // "-".
            if (!line.isEmpty()) {
                hash = AppUtils.md5Hex(line);
                // Logs each table's digest next to the query with its fixed parts stripped, which
                // leaves the table name and any where clause.
                Logger2.debug(
                    "%s - %s",
                    hash,
                    sql.replaceAll("select hash from ", "").replaceAll(
                        " order by hash asc",
                        ""));
                fullHash.append(hash);
            }
        }
        String hash = AppUtils.md5Hex(fullHash.toString());
        Logger2.debug("finish calculate hash: " + hash);
        return hash;
    }

    /**
     * Deletes every row from each listed entity's table inside one transaction on the helper's
     * connection. On a SQLException the transaction is rolled back and the exception is logged and
     * rethrown.
     */
    public void clearAllTables() throws SQLException {
        try {
            database.beginTransaction();
            getFolderDao().deleteBuilder().delete();
            getDao(SecureItem.class).deleteBuilder().delete();
            getDao(SecureItemData.class).deleteBuilder().delete();
            getDao(SecureItemShare.class).deleteBuilder().delete();
            getDao(SecureItemStats.class).deleteBuilder().delete();
            // Object caching is switched on for the site DAO before its rows are deleted, as
            // getFolderDao does for folders.
            Dao dao = getDao(Site.class);
            dao.setObjectCache(true);
            dao.deleteBuilder().delete();
            getDao(SiteImage.class).deleteBuilder().delete();
            getDao(SiteUri.class).deleteBuilder().delete();
            getDao(Tag.class).deleteBuilder().delete();
            getDao(TagItem.class).deleteBuilder().delete();
            getDao(UserIdentity.class).deleteBuilder().delete();
            getDao(UserInfo.class).deleteBuilder().delete();
            getDao(UserSubscription.class).deleteBuilder().delete();
            getDao(StorageRegion.class).deleteBuilder().delete();
            getDao(Share.class).deleteBuilder().delete();
            getDao(ShareBatchFolder.class).deleteBuilder().delete();
            getDao(RecoverSecureItem.class).deleteBuilder().delete();
            getDao(RecoverSecureItemData.class).deleteBuilder().delete();
            getDao(History.class).deleteBuilder().delete();
            getDao(Device.class).deleteBuilder().delete();
            getDao(Feature.class).deleteBuilder().delete();
            getDao(Settings.class).deleteBuilder().delete();
            getDao(KeyValue.class).deleteBuilder().delete();
            getDao(Message.class).deleteBuilder().delete();
            getDao(Policy.class).deleteBuilder().delete();
            getDao(EquivalentDomains.class).deleteBuilder().delete();
            database.setTransactionSuccessful();
        } catch (SQLException e) {
            Logger2.error(e);
            throw e;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * instance is cleared first, so a later getInstance opens a new helper. Completing the subject
     * ends any Maybe still waiting from observeInstance, and nulling it makes observeInstance
     * start over.
     */
    @Override
    public synchronized void close() {
        instance = null;
        Logger2.debug("close secure db");
        if (database != null) {
            database.close();
            database = null;
        }
        super.close();
        if (behaviorSubject != null) {
            behaviorSubject.onComplete();
            behaviorSubject = null;
        }
    }

    /**
     * Closes first so the files are no longer in use by this helper, then removes the main and FTS
     * files if they exist. A missing file is skipped, and the server file is left in place.
     */
    public void deleteDatabase() {
        Logger2.debug("deleteDb");
        close();
        Context context = this.context;
        File dbFile = getDatabaseFile(context);
        if (dbFile.exists()) {
            dbFile.delete();
        }
        File ftsDbFile = FtsDatabaseHelper.getDatabaseFile(context);
        if (ftsDbFile.exists()) {
            ftsDbFile.delete();
        }
    }

    @Override
    public String getPassword() {
        return password;
    }

    public Dao getSecureItemDao() throws SQLException {
        return getDao(SecureItem.class);
    }

    /**
     * Object caching is enabled on every call, before the DAO is returned.
     */
    public Dao getFolderDao() throws SQLException {
        Dao dao = getDao(Folder.class);
        dao.setObjectCache(true);
        return dao;
    }

    /**
     * Unlike upgradeSchemaFromFiles, this runs every file in dbSecure, in listing order and
     * outside a transaction, after loading the extensions. A failing statement is logged together
     * with its text and rethrown.
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        if (!database.isOpen()) {
            return;
        }

        Logger2.debug("onCreate database");
        Context context = this.context;
        ArrayList<String> sqlFilesNames = AppUtils.listAssets(context, "dbSecure");
        if (sqlFilesNames == null) {
            return;
        }

        loadExtensions(database);
        for (String file : sqlFilesNames) {
            String sqlProgram = AssetFileReader.readText(context, "dbSecure/" + file);
            for (String stat : new SqlStatementSplitter(16).split(sqlProgram)) {
                try {
                    database.execSQL(stat);
                } catch (Exception e) {
                    Logger2.errorWithMessage(e, PathBuilderHelper.concatStrings("statement: ", stat));
                    throw e;
                }
            }
        }
    }

    /**
     * Only a downgrade from 54 to 49 is handled here; every other version pair is passed to the
     * superclass.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger2.debug("onDowngrade database, oldVersion: %s, newVersion: %s", oldVersion, newVersion);
        if (newVersion == 49 && oldVersion == 54) {
            db.beginTransaction();
            try {
                db.execSQL("PRAGMA foreign_keys=OFF;");

                // Each table is rebuilt the same way: create a _tmp table with the version-49
                // columns, copy those columns across, drop the original and rename the copy.
                // Columns not in the copy list are discarded.
                db.execSQL("CREATE TABLE 'secure_item_tmp' ('id' VARCHAR NOT NULL PRIMARY KEY, 'folder_id' VARCHAR, 'data' VARCHAR, 'hash' VARCHAR, 'name' VARCHAR, 'secure_item_type_name' VARCHAR, 'site_id' VARCHAR, 'uuid' VARCHAR, 'favorite' BOOLEAN DEFAULT 0, 'color' VARCHAR, 'type' VARCHAR, 'shared' BOOLEAN DEFAULT 0, 'created_date' DATETIME, 'last_modified_date' DATETIME, 'order' INTEGER, 'active' BOOLEAN DEFAULT 1, 'verified' BOOLEAN DEFAULT 0, 'last_access' DATETIME, 'access_count' UNSIGNED DEFAULT 0, 'login_url' VARCHAR, 'subtitle' VARCHAR, 'ea' BOOLEAN NOT NULL DEFAULT 0, 'permission' VARCHAR, 'profile_id' VARCHAR, FOREIGN KEY('folder_id') REFERENCES folder('id'), FOREIGN KEY('site_id') REFERENCES site('id'));");
                db.execSQL("INSERT INTO 'secure_item_tmp' SELECT `id`, `folder_id`, `data`, `hash`, `name`, `secure_item_type_name`, `site_id`, `uuid`, `favorite`, `color`, `type`, `shared`, `created_date`, `last_modified_date`, `order`, `active`, `verified`, `last_access`, `access_count`, `login_url`, `subtitle`, `ea`, `permission`, `profile_id` FROM 'secure_item';");
                db.execSQL("DROP TABLE 'secure_item';");
                db.execSQL("ALTER TABLE 'secure_item_tmp' RENAME TO 'secure_item';");

                db.execSQL("CREATE TABLE 'organization_tmp' ('uuid' VARCHAR NOT NULL PRIMARY KEY, 'name' VARCHAR, 'role' VARCHAR, 'backup_operator' VARCHAR, 'backup_operator_pk' BLOB, 'active' BOOLEAN DEFAULT 0, 'created_date' DATETIME, 'last_modified_date' DATETIME, 'hash' VARCHAR, 'logo' VARCHAR);");
                db.execSQL("INSERT INTO 'organization_tmp' SELECT `uuid`, `name`, `role`, `backup_operator`, `backup_operator_pk`, `active`, `created_date`, `last_modified_date`, `hash`, `logo` FROM 'organization';");
                db.execSQL("DROP TABLE 'organization';");
                db.execSQL("ALTER TABLE 'organization_tmp' RENAME TO 'organization';");

                db.execSQL("CREATE TABLE 'tag_tmp' ('id' VARCHAR NOT NULL PRIMARY KEY, 'name' VARCHAR NOT NULL, 'active' BOOLEAN DEFAULT 1, 'created_date' DATETIME, 'last_modified_date' DATETIME, 'hash' VARCHAR);");
                db.execSQL("INSERT INTO 'tag_tmp' SELECT `id`, `name`, `active`, `created_date`, `last_modified_date`, `hash` FROM 'tag';");
                db.execSQL("DROP TABLE 'tag';");
                db.execSQL("ALTER TABLE 'tag_tmp' RENAME TO 'tag';");

                db.execSQL("CREATE TABLE 'tag_item_tmp' ('id' VARCHAR NOT NULL, 'tag_id' VARCHAR NOT NULL, 'secure_item_id' VARCHAR NOT NULL, 'active' BOOLEAN DEFAULT 1, 'created_date' DATETIME, 'last_modified_date' DATETIME, 'hash' VARCHAR, PRIMARY KEY('tag_id', 'secure_item_id'), FOREIGN KEY('secure_item_id') REFERENCES secure_item('id'), FOREIGN KEY('tag_id') REFERENCES tag('id'));");
                db.execSQL("INSERT INTO 'tag_item_tmp' SELECT `id`, `tag_id`, `secure_item_id`, `active`, `created_date`, `last_modified_date`, `hash` FROM 'tag_item';");
                db.execSQL("DROP TABLE 'tag_item';");
                db.execSQL("ALTER TABLE 'tag_item_tmp' RENAME TO 'tag_item';");

                db.execSQL("CREATE TABLE 'user_identity_tmp' ('id' VARCHAR NOT NULL PRIMARY KEY, 'hash' VARCHAR, 'identity_name' VARCHAR, 'name_id' VARCHAR, 'address_id' VARCHAR, 'email_id' VARCHAR, 'company_id' VARCHAR, 'bank_account_id' VARCHAR, 'phone_number_id' VARCHAR, 'credit_card_id' VARCHAR, 'isdefault' BOOLEAN, 'uuid' VARCHAR, 'avatar' VARCHAR, 'created_date' VARCHAR, 'last_modified_date' VARCHAR, 'active' BOOLEAN DEFAULT 1, 'order' INTEGER DEFAULT 0, 'use_gravatar' BOOLEAN DEFAULT 0, 'gravatar' BLOB, FOREIGN KEY('name_id') REFERENCES 'secure_item'('id'), FOREIGN KEY('address_id') REFERENCES 'secure_item'('id'), FOREIGN KEY('email_id') REFERENCES 'secure_item'('id'), FOREIGN KEY('company_id') REFERENCES 'secure_item'('id'), FOREIGN KEY('bank_account_id') REFERENCES 'secure_item'('id'), FOREIGN KEY('phone_number_id') REFERENCES 'secure_item'('id'), FOREIGN KEY('credit_card_id') REFERENCES 'secure_item'('id'));");
                db.execSQL("INSERT INTO 'user_identity_tmp' SELECT `id`, `hash`, `identity_name`, `name_id`, `address_id`, `email_id`, `company_id`, `bank_account_id`, `phone_number_id`, `credit_card_id`, `isdefault`, `uuid`, `avatar`, `created_date`, `last_modified_date`, `active`, `order`, `use_gravatar`, `gravatar` FROM 'user_identity';");
                db.execSQL("DROP TABLE 'user_identity';");
                db.execSQL("ALTER TABLE 'user_identity_tmp' RENAME TO 'user_identity';");

                db.execSQL("CREATE TABLE 'eq_domain_tmp' ('uuid' VARCHAR NOT NULL PRIMARY KEY, 'domains' VARCHAR, 'type' VARCHAR, 'active' BOOLEAN DEFAULT 1, 'hash' VARCHAR, 'created_date' DATETIME, 'last_modified_date' DATETIME);");
                db.execSQL("INSERT INTO 'eq_domain_tmp' SELECT `uuid`, `domains`, `type`, `active`, `hash`, `created_date`, `last_modified_date` FROM 'eq_domain';");
                db.execSQL("DROP TABLE 'eq_domain';");
                db.execSQL("ALTER TABLE 'eq_domain_tmp' RENAME TO 'eq_domain';");

                db.execSQL("CREATE TABLE 'folder_tmp' ('id' VARCHAR NOT NULL PRIMARY KEY, 'name' VARCHAR, 'uuid' VARCHAR, 'hash' VARCHAR, 'created_date' DATETIME, 'last_modified_date' DATETIME, 'order' INTEGER, 'active' BOOLEAN DEFAULT 1, 'parent' VARCHAR REFERENCES folder('id'), 'profile_id' VARCHAR, 'permission' VARCHAR, 'shared' BOOLEAN DEFAULT 0);");
                db.execSQL("INSERT INTO 'folder_tmp' SELECT `id`, `name`, `uuid`, `hash`, `created_date`, `last_modified_date`, `order`, `active`, `parent`, `profile_id`, `permission`, `shared` FROM 'folder';");
                db.execSQL("DROP TABLE 'folder';");
                db.execSQL("ALTER TABLE 'folder_tmp' RENAME TO 'folder';");

                db.execSQL("CREATE TABLE 'user_info_tmp' ('email' VARCHAR NOT NULL PRIMARY KEY, 'first_name' VARCHAR, 'last_name' VARCHAR, 'storage_region_uuid' VARCHAR, 'subscription' VARCHAR, 'multi_factor_authentication' BOOLEAN DEFAULT 0, 'phone' VARCHAR, 'uuid' VARCHAR, 'hash' VARCHAR, 'created_date' DATETIME, 'last_modified_date' DATETIME, FOREIGN KEY('storage_region_uuid') REFERENCES 'storage_region'('uuid'));");
                db.execSQL("INSERT INTO 'user_info_tmp' SELECT `email`, `first_name`, `last_name`, `storage_region_uuid`, `subscription`, `multi_factor_authentication`, `phone`, `uuid`, `hash`, `created_date`, `last_modified_date` FROM 'user_info';");
                db.execSQL("DROP TABLE 'user_info';");
                db.execSQL("ALTER TABLE 'user_info_tmp' RENAME TO 'user_info';");

                // Foreign keys are off while tables are dropped and renamed, then switched back on
                // before commit.
                db.execSQL("PRAGMA foreign_keys=ON;");

                // All seven rebuilds commit together; a failure in any of them rolls back every
                // rebuild and surfaces as RuntimeException.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Logger2.error(e);
                throw new RuntimeException("Database downgrade error. Please contact support.", e);
            } finally {
                db.endTransaction();
            }
        } else {
            super.onDowngrade(db, oldVersion, newVersion);
        }
    }

    /**
     * Stores db for calculateHash, clearAllTables and close, then loads extensions before the FTS
     * attach and temp objects, which run on this connection. A failure in the attach or
     * temp-object step aborts the open with RuntimeException.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        this.database = db;
        Logger2.debug("onOpen database");
        loadExtensions(db);

        try {
            attachFtsDatabase(db, this.password);
            createTempObjects(db);
        } catch (Exception e) {
            throw new RuntimeException("FTS database attach error. Please contact support.", e);
        }

        // Increments this instance's counter and copies the new value to the static lastOpenCount.
        lastOpenCount = ++openCount;
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        Logger2.debug("onUpgrade database, oldVersion: %s, newVersion: %s", oldVersion, newVersion);
        // Any real version change throws, so the schema must already be at 49 before the helper
        // opens; checkPassword's script run is what brings it there.
        if (oldVersion != newVersion) {
            throw new RuntimeException(MessageFormatter.format(oldVersion, newVersion, "Update db is not completed, oldVersion: ", ", newVersion: "));
        }
    }

}
