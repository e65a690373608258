/*
 * Keeps the local SQLCipher database in step with a copy held on the server, and re-keys it when
 * the master password changes. The usual path is downloadDb then mergeDatabases. downloadDb
 * deletes any old server file, skips the download when the local hash matches the server hash, and
 * otherwise saves the server file and records a checksum mismatch in checksumException.
 * mergeDatabases opens that file, checks master-password versions, schema version and corruption,
 * then attaches and merges it, runs batch merges, purges old soft-deleted rows and touches the
 * folder view. Instances share the static MemoryStore (email, password, database key) with
 * replaceDb and setNewDatabasePassword, which change it. checksumException carries state from
 * downloadDb to mergeDatabases, so both calls must use the same instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import okhttp3.ResponseBody;
import org.joda.time.DateTime;
import android.database.Cursor;

import com.birbit.android.jobqueue.JobManager;
import com.j256.ormlite.dao.Dao;
import com.dalmetix.android.app.App;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.DatabaseHelperNonSecure;
import com.dalmetix.android.database.beans.Settings;
import com.dalmetix.android.database.bll.KeyValueStore;
import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.exception.WrongDbPasswordException;
import com.dalmetix.android.http.api.SecureFileApi;
import com.dalmetix.android.http.api.UrlApi;
import com.dalmetix.android.http.beans.ServerResponseHttpBean;
import com.dalmetix.android.http.exception.ServerException;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.sync.SyncJob;
import com.dalmetix.android.sync.exception.DowngradeDatabaseException;
import com.dalmetix.android.sync.exception.MasterPasswordChangeRequiredException;
import com.dalmetix.android.sync.exception.MasterPasswordUpdatedException;
import com.dalmetix.android.sync.exception.MergeDatabaseException;
import com.dalmetix.android.sync.exception.OpenLocalDatabaseException;
import com.dalmetix.android.sync.exception.RequestPasswordException;
import com.dalmetix.android.sync.exception.WrongDbChecksumException;
import com.dalmetix.android.sync.exception.WrongServerDbPasswordException;
import com.dalmetix.android.sync.model.SyncFlow;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Objects;

import lombok.SneakyThrows;

import net.sqlcipher.database.SQLiteDatabase;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Instances hold the sync flow and injected services that the instance methods use. The SQL
 * helpers are static and need only an open database.
 */
public final class DatabaseSyncer {
    public final ApiClient downloadService;
    public final AuthV6Store masterPasswordState;
    public final Context context;
    public final PrefStore dataStore;
    public final Store fingerprintStore;
    /**
     * Decides whether checkMasterPasswordVersion does anything at all. It also decides whether
     * replaceDb deletes the local database when the server file fails to open.
     */
    public final SyncFlow syncFlow;
    public final SyncJob jobN;
    /**
     * Set by downloadDb when the downloaded file's MD5 differs from the server checksum, and read
     * by mergeDatabases. A mismatch is not thrown at once: it only becomes the thrown error if the
     * file then fails to open with the key.
     */
    public WrongDbChecksumException checksumException;

    public DatabaseSyncer(Context context, SyncFlow syncFlow, SyncJob job) {
        this.context = context;
        this.syncFlow = syncFlow;
        this.jobN = job;
        App app = App.instance;
        // Collaborators come from the global service locator, so that locator must be set up
        // before any instance is built.
        AppServiceLocator component = AppComponentHolder.getServiceLocator();
        this.dataStore = (PrefStore) component.prefStoreProvider.get();
        this.fingerprintStore = (Store) component.storeProvider.get();
        this.downloadService = (ApiClient) component.apiProvider.get();
        JobManager jobManager = (JobManager) component.jobManagerProvider.get();
        this.masterPasswordState = (AuthV6Store) component.authV6StoreProvider.get();
    }

    /**
     * SQLite's integrity_check returns a single row reading "ok" when it finds no problems, and
     * rows describing problems otherwise. Only the first row is read. An empty or null first value
     * also counts as corrupted.
     */
    public static boolean isDatabaseCorrupted(SQLiteDatabase database) {
        final Cursor cursor = database.rawQuery("PRAGMA integrity_check", new String[0]);
        cursor.moveToFirst();
        final String string = cursor.getString(0);
        cursor.close();
        Logger2.debug("Database integrity_check %s", string);
        return StringChecks.isEmpty(string) || !string.equals("ok");
    }

    /**
     * Hard-deletes rows that were soft-deleted (active = 0) and last modified more than 15 days
     * ago, across all synced tables. The statements run in list order through executeCommands. The
     * first failure stops the rest and propagates.
     */
    public static void runMaintenance(SQLiteDatabase database) throws Exception {
        Logger2.debug("dbMaintenance");
        final ArrayList handlers = new ArrayList();
        handlers.add("DELETE FROM secure_item_share WHERE active = 0 AND julianday('now') - julianday(last_modified_date) > @days;");
        handlers.add("DELETE FROM history WHERE active = 0 AND julianday('now') - julianday(last_modified_date) > @days;");
        handlers.add("DELETE FROM secure_item_data WHERE active = 0 AND julianday('now') - julianday(last_modified_date) > @days;");
        handlers.add("DELETE FROM secure_item_stats WHERE active = 0 AND julianday('now') - julianday(last_modified_date) > @days;");
        handlers.add("DELETE FROM folder WHERE active = 0 AND julianday('now') - julianday(last_modified_date) > @days;");
        handlers.add("DELETE FROM share WHERE active = 0 AND julianday('now') - julianday(last_modified_date) > @days;");
        handlers.add("DELETE FROM share_batch WHERE active = 0 AND julianday('now') - julianday(last_modified_date) > @days;");
        handlers.add("DELETE FROM share_batch_folder WHERE active = 0 AND julianday('now') - julianday(last_modified_date) >= @days;");
        handlers.add("DELETE FROM messages WHERE active = 0 AND julianday('now') - julianday(last_modified_date) > @days;");
        handlers.add("DELETE FROM blacklist_uri WHERE active = 0 AND julianday('now') - julianday(last_modified_date) > @days;");
        handlers.add("DELETE FROM customview_tag WHERE active = 0 AND julianday('now') - julianday(last_modified_date) > @days;");
        handlers.add("DELETE FROM customview WHERE active = 0 AND julianday('now') - julianday(last_modified_date) > @days;");
        handlers.add("DELETE FROM tag_item WHERE active = 0 AND julianday('now') - julianday(last_modified_date) > @days;");
        handlers.add("DELETE FROM tag WHERE active = 0 AND julianday('now') - julianday(last_modified_date) > @days;");
        handlers.add("DELETE FROM site_image WHERE active = 0 AND julianday('now') - julianday(last_modified_date) > @days;");
        handlers.add("DELETE FROM site_uri WHERE active = 0 AND julianday('now') - julianday(last_modified_date) > @days;");
        handlers.add("DELETE FROM secure_item WHERE active = 0 AND julianday('now') - julianday(last_modified_date) > @days;");
        handlers.add("DELETE FROM secure_item_stats WHERE active = 0 AND julianday('now') - julianday(last_modified_date) >= @days;");
        handlers.add("DELETE FROM user_identity WHERE active = 0 AND julianday('now') - julianday(last_modified_date) > @days;");
        handlers.add("DELETE FROM recovery_secure_item_data WHERE active = 0 AND julianday('now') - julianday(last_modified_date) > @days;");
        handlers.add("DELETE FROM recovery_secure_item WHERE active = 0 AND julianday('now') - julianday(last_modified_date) > @days;");
        handlers.add("DELETE FROM organization WHERE active = 0 AND julianday('now') - julianday(last_modified_date) >= @days;");
        handlers.add("DELETE FROM eq_domain WHERE active = 0 AND julianday('now') - julianday(last_modified_date) >= @days;");
        // Puts the literal 15 in place of the @days placeholder in every statement before running
        // them. For example, a row deactivated 16 days ago gives a julianday difference of about
        // 16, and 16 > 15 deletes it. A row exactly 15.0 days old is removed only by the
        // statements written with >=.
        int i = 0;
        while (true) {
            final int size = handlers.size();
            final String s = "@days";
            if(i >= size) break;
            handlers.set(i, (( String ) handlers.get(i)).replace(s, String.valueOf(15)));
            ++i;
        }
        executeCommands(database, handlers);
        Logger2.debug("dbMaintenance finish");
    }

    public static void executeCommandWhenUnlocked(SQLiteDatabase database, String handler) throws Exception {
        // Polls every 100 ms until neither this thread nor another holds the database lock. There
        // is no timeout. If interrupted, it restores the interrupt flag and rethrows, so the
        // command is not run.
        while (database.isDbLockedByCurrentThread() || database.isDbLockedByOtherThreads()) {
            try {
                Thread.sleep((long) (1 * 100));
            } catch (InterruptedException e) {
                Logger2.errorWithMessage(e, "database.isDbLockedByCurrentThread() || database.isDbLockedByOtherThreads()");
                Thread.currentThread().interrupt();
                throw e;
            }
        }
        executeCommand(database, handler);
    }

    /**
     * Runs the commands in order after the same lock wait, but here an interruption is only logged
     * and the wait goes on. Any command that throws stops the remaining ones.
     */
    public static void executeCommands(SQLiteDatabase database, ArrayList commandHandlers) throws Exception {
        Logger2.debug("executeCommands");
        while (database.isDbLockedByCurrentThread() || database.isDbLockedByOtherThreads()) {
            try {
                Thread.sleep((long) (1 * 100));
            } catch (InterruptedException e) {
                Logger2.errorWithMessage(e, "database.isDbLockedByCurrentThread() || database.isDbLockedByOtherThreads()");
            }
        }
        for (int i = 0; i < commandHandlers.size(); i++) {
            executeCommand(database, (String) commandHandlers.get(i));
        }
        Logger2.debug("finish executeCommands");
    }

    /**
     * Copies newer or missing rows from an encrypted file into the local database. It attaches the
     * file as schema "merge" using the given key; extensions are loaded first. In each statement,
     * the left join finds the local row with the same key columns. A server row is taken when no
     * local row exists, or when the hashes differ and the server row's last_modified_date is the
     * same or later. INSERT OR REPLACE then overwrites the local row.
     */
    public static void attachAndMerge(SQLiteDatabase database, File backupFile, String key) throws MergeDatabaseException {
        try {
            Logger2.debug("executeMergeCommands");
            SecureDatabaseHelper.loadExtensions(database);
            final ArrayList handlers = new ArrayList<>();
            executeCommandWhenUnlocked(database, "ATTACH DATABASE '" + backupFile.getPath() + "' AS merge KEY '" + key + "';");

            // Worked case: local folder 7 has hash A modified at 10:00 and merge folder 7 has hash
            // B modified at 11:00, so it is replaced. If B was modified at 09:00 the local row
            // stays. Equal hashes are never copied. Because the statements use select m.*, both
            // schemas need the same columns in the same order, which mergeDatabases ensures by
            // upgrading the downloaded file first.
            handlers.add("insert or replace into folder select m.* from merge.folder m left join folder loc on m.id=loc.id where (m.hash<>loc.hash and m.last_modified_date>=loc.last_modified_date) or loc.id is null;");

            handlers.add("insert or replace into site select m.* from merge.site m left join site loc on m.id=loc.id where (m.hash<>loc.hash and m.last_modified_date>=loc.last_modified_date) or loc.id is null;");

            handlers.add("insert or replace into site_image select m.* from merge.site_image m left join site_image loc on m.id=loc.id where (m.hash<>loc.hash and m.last_modified_date>=loc.last_modified_date) or loc.id is null;");

            handlers.add("insert or replace into site_uri select m.* from merge.site_uri m left join site_uri loc on m.uri=loc.uri and m.site_id=loc.site_id and m.type=loc.type where (m.hash<>loc.hash and m.last_modified_date>=loc.last_modified_date) or loc.uri is null;");

            handlers.add("insert or replace into secure_item select m.* from merge.secure_item m left join secure_item loc on m.id=loc.id where (m.hash<>loc.hash and m.last_modified_date>=loc.last_modified_date) or loc.id is null;");

            handlers.add("insert or replace into secure_item_data select m.* from merge.secure_item_data m left join secure_item_data loc on m.secure_item_id=loc.secure_item_id and m.identifier=loc.identifier where (m.hash<>loc.hash and m.last_modified_date>=loc.last_modified_date) or loc.secure_item_id is null;");

            handlers.add("insert or replace into secure_item_stats select m.* from merge.secure_item_stats m left join secure_item_stats loc on m.secure_item_id=loc.secure_item_id where (m.hash <> loc.hash and m.last_modified_date >= loc.last_modified_date) or loc.secure_item_id is null;");

            handlers.add("insert or replace into sharing_keys select m.* from merge.sharing_keys m left join sharing_keys loc on m.email = loc.email where (m.hash <> loc.hash and m.last_modified_date >= loc.last_modified_date) or loc.email is null;");

            handlers.add("insert or replace into share_batch select m.* from merge.share_batch m left join share_batch loc on m.share_group=loc.share_group where (m.hash <> loc.hash and m.last_modified_date>=loc.last_modified_date) or loc.share_group is null;");

            handlers.add("insert or replace into share select m.* from merge.share m left join share loc on m.uuid=loc.uuid where (m.hash <> loc.hash and m.last_modified_date >= loc.last_modified_date) or loc.uuid is null;");

            handlers.add("insert or replace into share_batch_folder select m.* from merge.share_batch_folder m left join share_batch_folder loc on m.share_group=loc.share_group and m.folder_id = loc.folder_id where (m.hash <> loc.hash and m.last_modified_date >= loc.last_modified_date) or loc.id is null;");

            handlers.add("insert or replace into secure_item_share select m.* from merge.secure_item_share m left join secure_item_share loc on m.secure_item_id=loc.secure_item_id and m.share_group=loc.share_group where (m.hash<>loc.hash  and m.last_modified_date >= loc.last_modified_date) or loc.id is null;");

            handlers.add("insert or replace into user_identity select m.* from merge.user_identity m left join user_identity loc on m.id=loc.id where (m.hash<>loc.hash and m.last_modified_date>=loc.last_modified_date) or loc.id is null;");

            handlers.add("insert or replace into blacklist_uri select m.* from merge.blacklist_uri m left join blacklist_uri loc on m.id=loc.id where (m.hash<>loc.hash and m.last_modified_date>=loc.last_modified_date) or loc.id is null;");

            handlers.add("insert or replace into history select m.* from merge.history m left join history loc on m.id=loc.id where (m.hash<>loc.hash and m.last_modified_date>=loc.last_modified_date) or loc.id is null;");

            handlers.add("insert or replace into keyvalue select m.* from merge.keyvalue m left join keyvalue loc on m.key=loc.key where (m.hash<>loc.hash and m.last_modified_date>=loc.last_modified_date) or loc.key is null;");

            handlers.add("insert or replace into messages select m.* from merge.messages m left join messages loc on m.id=loc.id where (m.hash<>loc.hash and m.last_modified_date>=loc.last_modified_date) or loc.id is null;");

            handlers.add("insert or replace into tag select m.* from merge.tag m left join tag loc on m.id=loc.id where (m.hash <> loc.hash and m.last_modified_date>=loc.last_modified_date) or loc.id is null;");

            handlers.add("insert or replace into tag_item select m.* from merge.tag_item m left join tag_item loc on m.tag_id=loc.tag_id and m.secure_item_id=loc.secure_item_id where (m.hash <> loc.hash and m.last_modified_date>=loc.last_modified_date) or loc.tag_id is null;");

            handlers.add("insert or replace into customview select m.* from merge.customview m left join customview loc on m.id=loc.id where (m.hash <> loc.hash and m.last_modified_date>=loc.last_modified_date) or loc.id is null;");

            handlers.add("insert or replace into customview_tag select m.* from merge.customview_tag m left join customview_tag loc on m.tag_id=loc.tag_id and m.view_id=loc.view_id where (m.hash <> loc.hash and m.last_modified_date>=loc.last_modified_date) or loc.tag_id is null;");

            handlers.add("insert or replace into eq_domain select m.* from merge.eq_domain m left join eq_domain loc on m.uuid=loc.uuid where (m.hash <> loc.hash and m.last_modified_date>=loc.last_modified_date) or loc.uuid is null; ");

            handlers.add("insert or replace into recovery_secure_item select m.* from merge.recovery_secure_item m left join recovery_secure_item loc on m.id=loc.id where (m.hash<>loc.hash and m.last_modified_date>=loc.last_modified_date) or loc.id is null;");

            handlers.add("insert or replace into recovery_secure_item_data select m.* from merge.recovery_secure_item_data m left join recovery_secure_item_data loc on m.secure_item_id=loc.secure_item_id and m.identifier=loc.identifier where (m.hash<>loc.hash and m.last_modified_date>=loc.last_modified_date) or loc.secure_item_id is null;");

            // Tables are listed so that parent rows such as folder, site and secure_item are
            // written before rows that point at them.
            executeCommands(database, handlers);
        } catch (Exception e) {
            throw new MergeDatabaseException(e);
        } finally {
            // Detach and file deletion run whether the merge succeeded or not. Each downloaded
            // file therefore feeds at most one merge, and a failed detach is only logged.
            try {
                executeCommandWhenUnlocked(database, "DETACH DATABASE merge;");
            } catch (Exception e2) {
                Logger2.error(e2);
            }
            // Deleting the file here means a later mergeDatabases call finds nothing and returns
            // early until downloadDb fetches again.
            if (backupFile.exists()) {
                backupFile.delete();
            }
        }
    }

    /**
     * Runs raw SQL with no result. Any failure is rethrown as a plain Exception that wraps the
     * cause and includes the masked command text.
     */
    public static void executeCommand(SQLiteDatabase database, String handlerName) throws Exception {
        // the key of an attached database is kept out of logs and error messages
        String loggableCommand = handlerName == null ? null : handlerName.replaceAll("KEY '[^']*'", "KEY '***'");
        try {
            Logger2.debug("executeCommand: %s", loggableCommand);
            database.rawExecSQL(handlerName);
        } catch (Exception e) {
            throw new Exception(PathBuilderHelper.concatStrings("execute command on db: ", loggableCommand), e);
        }
    }

    /**
     * Runs two batch tasks in sequence over the secure database, first with SaveHelper and mode 0,
     * then with TagDeleter and mode 1. Any failure, including from building a repository, becomes
     * a DataException, so the second batch does not run if the first fails.
     */
    public static void mergeRecords() throws DataException {
        Logger2.debug("mergeRecords");
        try {
            OrmRepository saveHelper = new SaveHelper(SecureDatabaseHelper.getInstance());
            try {
                saveHelper.runBatch(new BatchMergeTask(saveHelper, 0));
            } catch (Exception e) {
                throw new DataException(e);
            }
            OrmRepository tagDeleter = new TagDeleter(SecureDatabaseHelper.getInstance());
            try {
                tagDeleter.runBatch(new BatchMergeTask(tagDeleter, 1));
            } catch (Exception e) {
                throw new DataException(e);
            }
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    public static long getPragmaValue(SQLiteDatabase database, String key) {
        Cursor cursor = database.rawQuery("PRAGMA ".concat(key), new String[0]);
        cursor.moveToFirst();
        long j = cursor.getLong(0);
        cursor.close();
        return j;
    }

    /**
     * Frees pages only when more than 10% of the file is free. ratio = freelist_count * 100 /
     * page_count, so 150 free of 1000 pages gives 15.0 and vacuums, while 50 of 1000 gives 5.0 and
     * skips. An empty file gives 0/0 = NaN, which fails the comparison and skips.
     */
    public static void vacuum() throws DataException {
        Logger2.debug("vacuum");
        SQLiteDatabase database = SecureDatabaseHelper.getInstance().database;
        final long pragmaValue = getPragmaValue(database, "freelist_count");
        final long pragmaValue2 = getPragmaValue(database, "page_count");
        final float f = (float) (pragmaValue * 100) / pragmaValue2;
        Logger2.debug("freelist_count = %s, page_count = %s, ratioFreeTotal = %s", pragmaValue, pragmaValue2, f);
        if (f > 10.0f) {
            Logger2.debug("Vacuuming");
            // Without an argument, incremental_vacuum releases the free pages only when the
            // database is in incremental auto_vacuum mode. REINDEX then rebuilds every index.
            database.rawExecSQL("PRAGMA incremental_vacuum");
            Logger2.debug("Reindexing");
            database.rawExecSQL("REINDEX");
        }
        Logger2.debug("vacuum finish");
    }

    /**
     * The insert into folder_closure_view_watchdog is the only write. The three counts around it
     * are only logged, to show how the row count of folder_closure_view changes across the insert.
     * Errors are logged, not thrown, so a failure here never aborts the merge that called it.
     */
    public static void syncFolderAfterMerge(SQLiteDatabase database) {
        Cursor cursor = null;
        try {
            try {
                cursor = database.rawQuery("SELECT count(*) FROM folder_closure_view;", new String[0]);
                cursor.moveToFirst();
                Logger2.debug("syncFolderAfterMerge, beforeCount: %s", cursor.getLong(0));
                cursor.close();
                database.rawExecSQL("INSERT INTO folder_closure_view_watchdog ('active') VALUES (1);");
                cursor = database.rawQuery("SELECT count(*) FROM folder_closure_view;", new String[0]);
                cursor.moveToFirst();
                Logger2.debug("syncFolderAfterMerge, afterCount: %s", cursor.getLong(0));
                cursor.close();
                cursor = database.rawQuery("SELECT count(*) FROM folder_closure_view_watchdog;", new String[0]);
                cursor.moveToFirst();
                Logger2.debug("syncFolderAfterMerge, afterCountByView: %s", cursor.getLong(0));
            } catch (Exception e) {
                Logger2.error(e);
                if (cursor == null) {
                    return;
                }
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        // Reached both on success and after a logged error that left a cursor. Closing the last
        // cursor here covers both paths.
        cursor.close();
    }

    @SneakyThrows
    public final void checkMasterPasswordVersion(int serverMasterPasswordVersion, boolean isUploadOnly) {
        // The check only runs for these four sync flows; any other flow returns without reading
        // settings.
        if (this.syncFlow == SyncFlow.SIGN_IN_FOR_NEW_DEVICE || this.syncFlow == SyncFlow.SIGN_IN_FOR_EXISTING_DEVICE || this.syncFlow == SyncFlow.BACKGROUND || this.syncFlow == SyncFlow.FULL) {
            try {
                final SecureDatabaseHelper instance = SecureDatabaseHelper.getInstance();
                final SettingsRepository settingsDao = new SettingsRepository(instance);
                // The server version is passed as the argument to this lookup. What the lookup
                // does with it is decided in SettingsRepository.
                int localMasterPasswordVersion = settingsDao.getLastMasterPasswordVersion(serverMasterPasswordVersion);
                Logger2.debug("checkMasterPasswordMatching, local mp_version: " + localMasterPasswordVersion + ", server mp_version: " + serverMasterPasswordVersion + ", v6: " + isUploadOnly);
                // Every mismatch ends in an exception. With the local version at 3: a server value
                // of 2 and isUploadOnly false saves "2", clears the session and signs in again,
                // then throws RequestPassword or MasterPasswordUpdated. A server value of 2 with
                // isUploadOnly true throws MasterPasswordChangeRequired. A server value of 4
                // either way throws RequestPassword or MasterPasswordUpdated. Equal versions
                // return normally.
                if (serverMasterPasswordVersion != localMasterPasswordVersion) {
                    if (!isUploadOnly) {
                        settingsDao.saveSetting("serverMasterPasswordVersion", String.valueOf(serverMasterPasswordVersion));
                    }
                    if (!isUploadOnly && serverMasterPasswordVersion < localMasterPasswordVersion) {
                        new SessionCleaner(context).clearAuthAndSignIn();
                    }
                    if (isUploadOnly && localMasterPasswordVersion > serverMasterPasswordVersion) {
                        throw new MasterPasswordChangeRequiredException("MPV5" + localMasterPasswordVersion + " > MPV6" + serverMasterPasswordVersion);
                    }
                    // With no password held in memory the user has to enter it. Otherwise the
                    // caller gets MasterPasswordUpdatedException, flagged with isUploadOnly.
                    if (MemoryStore.INSTANCE.PASSWORD == null) {
                        throw new RequestPasswordException("Password updated on ".concat(isUploadOnly ? "v6" : "v5"));
                    }
                    throw new MasterPasswordUpdatedException("Password updated on ".concat(isUploadOnly ? "v6" : "v5"), isUploadOnly);
                }
            } catch (SQLException | DataException e) {
                throw new MergeDatabaseException(e);
            }
        }
    }

    /**
     * Downloads the server database into the server-file location only when its content differs
     * from the local one. A checksum mismatch is recorded, not thrown.
     */
    public final void downloadDb(ServerResponseHttpBean serverResponse) throws ServerException {
        Logger2.debug("downloadDb");
        Context context = this.context;
        File databaseFileV6 = SecureDatabaseHelper.getServerDatabaseFile(context);
        // Removing the previous file first means mergeDatabases never merges a stale download when
        // this call takes a skip path.
        if (databaseFileV6.exists()) {
            databaseFileV6.delete();
        }
        if (serverResponse.getFileHttpBean() == null) {
            Logger2.debug("skip download, no fileHttpBean");
            return;
        }
        // fetch the server database object
        ApiClient api = this.downloadService;
        String fileLinkUrl = serverResponse.getFileHttpBean().getDownloadUrl();
        UrlApi urlApi = api.retrofit.create(UrlApi.class);
        Call<ResponseBody> call = null;
        // This first request fetches the object that describes the secure file. Its download URL
        // and checksum are used below, while the hash to compare comes from the original response.
        ServerResponseHttpBean databaseObjectBean = (ServerResponseHttpBean) api.execute(urlApi.get(fileLinkUrl, null));
        if (databaseObjectBean != null && databaseObjectBean.isSuccessful()) {
            try {
                String dbHash = SecureDatabaseHelper.getInstance().calculateHash();
                // compare the hash and if they match, exit
                if (dbHash.equals(serverResponse.getFileHttpBean().getHash())) {
                    SecureDatabaseHelper.getInstance().lastStatus = dbHash;
                    Logger2.debug("skip downloadDb, same hash");
                    return;
                }
            } catch (Exception e) {
            }
            // download the server database file
            ApiClient dalmeTixApi = this.downloadService;
            String downloadUrl = databaseObjectBean.getSecureFile().downloadUrl;
            File serverDatabaseFile = SecureDatabaseHelper.getServerDatabaseFile(context);
            SecureFileApi secureFileApi = dalmeTixApi.retrofit.create(SecureFileApi.class);
            Response<ResponseBody> response = null;
            try {
                // call is kept outside the try so that describeCall can report it if execute or
                // saveBody fails.
                call = secureFileApi.download("skip_auth", downloadUrl);
                response = call.execute();
                // An empty body sets the file to null, which falls through to the "no downloaded
                // file" path below.
                if (response.body() == null) {
                    serverDatabaseFile = null;
                } else {
                    ApiClient.saveBody(response.body(), serverDatabaseFile);
                }
            } catch (IOException | IllegalStateException e) {
                throw ServerException.create(ApiClient.describeCall(call, response), e);
            }
            if (serverDatabaseFile != null && serverDatabaseFile.exists()) {
                String checksumDownload = databaseObjectBean.getSecureFile().checksum;
                String checksumDownloadMd5 = AppUtils.md5OfFile(serverDatabaseFile);
                // Cleared just before the comparison, so the field reflects only this download.
                this.checksumException = null;
                if (!checksumDownloadMd5.equals(checksumDownload)) {
                    // The message carries the URL, both checksums and the file size.
                    String message = "Wrong checksum for downloaded file: " + databaseObjectBean.getSecureFile().downloadUrl + ", checksum from server: " + checksumDownload + ", checksum calculated: " + checksumDownloadMd5 + ", size: " + serverDatabaseFile.length();
                    this.checksumException = new WrongDbChecksumException(message);
                    Logger2.error(checksumException);
                }
                Logger2.debug("finish downloadDb");
                return;
            }
            Logger2.debug("skip mergeDatabase, no downloaded file");
            return;
        }
        Logger2.debug("skip downloadDb, no fileLink");

    }

    @SneakyThrows
    public final void mergeDatabases(String currentPassword, Integer response) throws Exception {
        Logger2.debug("mergeDatabases");

        File downloadedDatabaseFile = SecureDatabaseHelper.getServerDatabaseFile(context);

        if (!downloadedDatabaseFile.exists()) {
            Logger2.debug("skip mergeDatabase, no downloaded file");
            return;
        }

        boolean needToDownloadDdb = false;
        SQLiteDatabase downloadedDatabase = null;
        try {
            Dao<Settings, String> settingsDao = SecureDatabaseHelper.getInstance().getDao(Settings.class);
            try {
                // True when the local settings hold no active lastMasterPasswordVersion row. That
                // case takes the trial-open branch below instead of the version checks.
                needToDownloadDdb = settingsDao.queryBuilder()
                        .where()
                        .eq("key", "lastMasterPasswordVersion")
                        .and()
                        .eq("active", true)
                        .queryForFirst() == null;
            } catch (SQLException e) {
                throw new DataException(e);
            }

            if (needToDownloadDdb) {
                try {
                    // A trial open with the in-memory key, closed at once, only proves the key
                    // fits. On failure without auth enabled, the local database is deleted and
                    // OpenLocalDatabaseException is thrown. With auth enabled it returns quietly.
                    downloadedDatabase = SQLiteDatabase.openDatabase(downloadedDatabaseFile.getPath(), MemoryStore.INSTANCE.DATABASE_KEY, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS, new SyncStarter(0));
                    downloadedDatabase.close();
                } catch (Exception e) {
                    if (!masterPasswordState.isAuthEnabled()) {
                        SecureDatabaseHelper.getInstance().deleteDatabase();
                        throw new OpenLocalDatabaseException(e);
                    }
                    Logger2.debug("skip download db, password changed on v6");
                    return;
                }
            }
            // check if the password has changed
            else if (StringChecks.isEmpty(currentPassword)) {
                if (masterPasswordState.getUser() != null) {
                    checkMasterPasswordVersion(masterPasswordState.getUser().getMpVersion(), true);
                }
                if (response != null) {
                    checkMasterPasswordVersion(response, false);
                }
            }

            SQLiteDatabase localDatabase = SecureDatabaseHelper.getInstance().database;
            // null reuses the key already in memory. Any other value derives the key from the
            // stored email and the supplied password, and that key opens the file and is later
            // used to attach it.
            String hashKey = currentPassword == null ? MemoryStore.INSTANCE.DATABASE_KEY : SecureDatabaseHelper.buildHashKey(MemoryStore.INSTANCE.EMAIL, currentPassword);
            try {
                downloadedDatabase = SQLiteDatabase.openDatabase(downloadedDatabaseFile.getPath(), hashKey, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS, new SyncStarter(0));
            } catch (Exception e) {
                // When the file will not open: with auth enabled it returns; otherwise a recorded
                // checksum mismatch is rethrown in preference to the password error, since a
                // damaged file also fails to open.
                if (masterPasswordState.isAuthEnabled()) {
                    Logger2.debug("skip download db, password changed on v6");
                    return;
                }
                if (this.checksumException != null) {
                    Logger2.warn("Unsuccessful app login with wrong checksum");
                    throw this.checksumException;
                }
                throw new WrongServerDbPasswordException(context);
            }
            if (this.checksumException != null) {
                Logger2.warn("Successful app login with wrong checksum");
            }

            // Worked case: local version 12 with downloaded 10 upgrades the downloaded file in
            // place so that the select m.* column lists match. A downloaded version of 13 closes
            // the file and throws DowngradeDatabaseException.
            if (downloadedDatabase.getVersion() != localDatabase.getVersion()) {
                if (downloadedDatabase.getVersion() > localDatabase.getVersion()) {
                    downloadedDatabase.close();
                    throw new DowngradeDatabaseException("downloadedDatabase.getVersion() > localDatabase.getVersion()");
                }
                Logger2.debug("upgradeDbToActualVersion for downloaded database");
                SecureDatabaseHelper.loadExtensions(downloadedDatabase);
                SecureDatabaseHelper.upgradeSchemaFromFiles(context, downloadedDatabase);

            }
            boolean localDbIsCorrupted = isDatabaseCorrupted(localDatabase);
            boolean downLoadedDbIsCorrupted = isDatabaseCorrupted(downloadedDatabase);
            // check if the local db is corrupted
            if (localDbIsCorrupted && downLoadedDbIsCorrupted) {
                Logger2.warn("Local and downloaded databases corrupted");
            } else if (localDbIsCorrupted) {
                Logger2.warn("Local db corrupted, replacing with downloaded");
                // replaceDb copies the downloaded file over the local one and closes the helper,
                // so the local handle is fetched again. The merge below then attaches the same
                // file.
                replaceDb(hashKey, response);
                localDatabase = SecureDatabaseHelper.getInstance().database;

                // Keeps the in-memory and stored passwords in line with the key used to open the
                // replacement.
                MemoryStore.INSTANCE.PASSWORD = currentPassword;
                masterPasswordState.setPassword(currentPassword);
            } else if (downLoadedDbIsCorrupted) {
                Logger2.warn("Downloaded db corrupted, local db will be uploaded, email: %s", MemoryStore.INSTANCE.EMAIL);
                return;
            }

            // attach and merge the databases
            attachAndMerge(localDatabase, downloadedDatabaseFile, hashKey);
            // merge records
            mergeRecords();
            new SecureItemBll(SecureDatabaseHelper.getInstance()).fixUuidLengths();
            // run database maintenance
            runMaintenance(localDatabase);
            // sync the database folders
            syncFolderAfterMerge(localDatabase);

        } finally {
            // Only the extra handle opened here is closed. The file itself was deleted by
            // attachAndMerge when the merge got that far.
            if (downloadedDatabase != null && downloadedDatabase.isOpen()) {
                downloadedDatabase.close();
            }
        }
        Logger2.debug("finish mergeDatabase");
    }

    @SneakyThrows
    public final void replaceDb(String databaseKey, Integer integer) throws WrongDbPasswordException, WrongServerDbPasswordException {
        Logger2.debug("replaceDb, server mp_version: %s", integer);
        File serverDatabaseFile = SecureDatabaseHelper.getServerDatabaseFile(context);

        if (!serverDatabaseFile.exists()) {
            Logger2.debug("skip replaceDb, no downloaded file");
        } else {
            // An empty key skips the replacement, like a missing file; neither case throws.
            if (StringChecks.isEmpty(databaseKey)) {
                Logger2.debug("skip replaceDb, no serverDbKey");
            } else {
                SQLiteDatabase downloadedDatabase = null;
                try {
                    downloadedDatabase = SQLiteDatabase.openDatabase(serverDatabaseFile.getPath(), databaseKey, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS, new SyncStarter(0));
                } catch (Exception e) {
                    // On a failed open during sign-in on a new device, the local database is
                    // deleted. With auth enabled it then returns; otherwise it throws
                    // WrongServerDbPasswordException.
                    if (this.syncFlow == SyncFlow.SIGN_IN_FOR_NEW_DEVICE) {
                        SecureDatabaseHelper.getInstance().deleteDatabase();
                    }
                    if (masterPasswordState.isAuthEnabled()) {
                        Logger2.debug("skip replaceDb, password changed on v6");
                        return;
                    }
                    throw new WrongServerDbPasswordException(context);
                }
                try {
                    File localDatabaseFile = SecureDatabaseHelper.getDatabaseFile(context);
                    try {
                        // Any copy error is reported as WrongDbPasswordException.
                        AssetFileReader.copyFile(serverDatabaseFile, localDatabaseFile);
                    } catch (IOException e) {
                        throw new WrongDbPasswordException(context);
                    }
                    // From here on the in-memory key matches the copied file.
                    MemoryStore.INSTANCE.DATABASE_KEY = databaseKey;
                    // The key is saved under the email only if stored data exists or fingerprint
                    // use is turned on. Failures to save are ignored.
                    if (((PrefsRepository) dataStore).hasStoredData() || ((PrefsRepository) dataStore).getSharedPreferences().getBoolean("USE_FINGERPRINT", false)) {
                        try {
                            fingerprintStore.put(MemoryStore.INSTANCE.EMAIL, MemoryStore.INSTANCE.DATABASE_KEY);
                        } catch (RuntimeException ignored) {
                        }
                    }

                    Logger2.debug("close db before replace");
                    // The helper is closed before settings are read again through it.
                    SecureDatabaseHelper.getInstance().close();
                    SecureDatabaseHelper helper = SecureDatabaseHelper.getInstance();
                    try {
                        helper.calculateHash();
                        SettingsRepository settingsDao = new SettingsRepository(helper);
                        // The settings table is cleared, keeping only temporary_object_version.
                        // For example, a stored "5" is written back as "5", while an empty or
                        // missing value is written back as null. The master-password version
                        // passed in is written as well. Errors in this block are logged, not
                        // thrown.
                        Settings settings = settingsDao.getSetting("temporary_object_version");
                        String str = null;
                        if (settings != null) {
                            str = settings.getValue();
                            if (StringChecks.isEmpty(str)) {
                                str = null;
                            }
                        }
                        try {
                            settingsDao.dao.deleteBuilder().delete();
                        } catch (SQLException e3) {
                            throw new DataException(e3);
                        }
                        settingsDao.setLastMasterPasswordVersion(integer);
                        settingsDao.saveSetting("temporary_object_version", str);
                        DatabaseHelperNonSecure.getInstance(context);
                        DatabaseHelperNonSecure.refresh();
                    } catch (Exception e2) {
                        Logger2.logException(e2);
                    }

                    // With auth enabled and a known user, the version is checked as upload-only. A
                    // mismatch throws from here after the replacement has already happened.
                    if(this.masterPasswordState.isAuthEnabled() && this.masterPasswordState.getUser() != null)
                        this.checkMasterPasswordVersion(this.masterPasswordState.getUser().getMpVersion(), true);
                } finally {
                    if (downloadedDatabase != null && downloadedDatabase.isOpen()) {
                        downloadedDatabase.close();
                    }
                }
                Logger2.debug("finish replaceDb");
            }
        }
    }

    @SneakyThrows
    public final void setNewDatabasePassword(String previousMasterPassword, String newMasterPassword, String masterPasswordChangeDateTime, boolean v6) throws DataException {
        Logger2.debug("setNewDatabasePassword");
        SecureDatabaseHelper secureDatabaseHelper = SecureDatabaseHelper.getInstance();
        Logger2.debug("changePassword");
        SQLiteDatabase database = secureDatabaseHelper.database;
        if (database == null) {
            throw new IllegalStateException("Database is null");
        }
        // fts is detached from the main connection before either file is re-keyed.
        database.execSQL("DETACH DATABASE fts;");
        MemoryStore store = MemoryStore.INSTANCE;
        String newDatabaseKey = SecureDatabaseHelper.buildHashKey(store.EMAIL, newMasterPassword);
        App app = App.instance;
        // the full-text search database is re-keyed separately from the main one
        SQLiteDatabase ftsDatabase = FtsDatabaseHelper.getInstance(AppComponentHolder.getAppContext(), secureDatabaseHelper.password).database;
        ftsDatabase.rawExecSQL("PRAGMA key = '" + store.DATABASE_KEY + "';");
        ftsDatabase.rawExecSQL("PRAGMA rekey = '" + newDatabaseKey + "';");
        ftsDatabase.close();
        secureDatabaseHelper.database.rawExecSQL("PRAGMA key = '" + store.DATABASE_KEY + "';");
        secureDatabaseHelper.database.rawExecSQL("PRAGMA rekey = '" + newDatabaseKey + "';");
        // The main database is closed after re-keying, and the settings repositories below are
        // built from the helper fetched again after the close.
        SecureDatabaseHelper.instance.close();
        store.DATABASE_KEY = SecureDatabaseHelper.buildHashKey(store.EMAIL, newMasterPassword);
        store.PASSWORD = newMasterPassword;
        this.masterPasswordState.setPassword(newMasterPassword);
        DatabaseHelperNonSecure nonSecureDatabaseHelper = DatabaseHelperNonSecure.getInstance(this.context);
        final SecureDatabaseHelper instance = SecureDatabaseHelper.getInstance();

        final SettingsRepository settingsDao = new SettingsRepository(instance);
        final KeyValueStore keyValueBll = new KeyValueStore(instance);

        // v6: the version comes from the auth user when auth is enabled; otherwise the stored
        // version goes up by one, so 4 becomes 5. The flags are set and the change date is
        // recorded as now. A non-empty previous password is also kept.
        if (v6) {
            if (this.masterPasswordState.isAuthEnabled() && this.masterPasswordState.getUser() != null) {
                settingsDao.setLastMasterPasswordVersion(this.masterPasswordState.getUser().getMpVersion());
                Logger2.debug("update mp_version, update master_password_change_date");
            } else {
                Logger2.debug("increment last mp_version, update master_password_change_date");
                settingsDao.setLastMasterPasswordVersion(settingsDao.getLastMasterPasswordVersion(1) + 1);
            }
            new ConfigurationRepository(nonSecureDatabaseHelper).setMasterPasswordChanged(true);
            settingsDao.saveSetting("master_password_change_required", String.valueOf(false));
            keyValueBll.saveStringValue("master_password_change_date", DateTime.now().toString());
            if (!StringChecks.isEmpty(previousMasterPassword)) {
                Objects.requireNonNull(previousMasterPassword);
                keyValueBll.addPreviousMasterPassword(previousMasterPassword);
            }
        } else {
            // Otherwise the version comes from the user, or else from the
            // serverMasterPasswordVersion setting written by checkMasterPasswordVersion. A
            // non-numeric value there throws NumberFormatException. The changed flag is set only
            // when a version was found.
            Integer v5Version = null;
            if (this.masterPasswordState.getUser() != null) {
                v5Version = this.masterPasswordState.getUser().getMpVersion();
            } else {
                Settings settings = settingsDao.getSetting("serverMasterPasswordVersion");
                if (settings != null) {
                    String value = settings.getValue();
                    Objects.requireNonNull(value);
                    v5Version = Integer.parseInt(value);
                }
            }
            if (v5Version != null) {
                settingsDao.setLastMasterPasswordVersion(v5Version);
                Logger2.debug("set last mp_version: %s", v5Version);
                new ConfigurationRepository(nonSecureDatabaseHelper).setMasterPasswordChanged(true);
            }
        }

        // An explicit change date overrides the current time written in the v6 branch.
        if (!StringChecks.isEmpty(masterPasswordChangeDateTime)) {
            Logger2.debug("set master_password_change_date: %s", masterPasswordChangeDateTime);
            keyValueBll.saveStringValue("master_password_change_date", masterPasswordChangeDateTime);
        }
    }

}
