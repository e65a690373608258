/*
 * Creates, checks and reports lifecycle events for a Room database of thirteen tables covering
 * accounts, containers, groups, organizations, stored items, tags, scores, rules, notifications
 * and per-account settings. The library's open helper calls createAllTables on a new file,
 * dropAllTables on destructive recreation, onPreMigrate and onPostMigrate around migrations,
 * onValidateSchema after creation or migration, and onOpen once the file is usable. The one piece
 * of shared state is the database object given to the constructor: its callbacks receive the
 * create, open and destructive-migration events, and it receives the opened handle. The DDL in
 * createAllTables, the expectations in onValidateSchema, the stored identity hash and the version
 * number all describe one schema, so a change to a table must be made in each of them.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dalmetix.android.v6.database.DatabaseV6_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Holds no state beyond the owning database, so each method works only on the
 * SupportSQLiteDatabase handle it is passed and on that object's callback list.
 */
public final class DatabaseV6SchemaDelegate extends RoomOpenHelper.Delegate {
   
   /**
    * Set once in the constructor. The callback loops and the onOpen handoff reach the owning
    * database through this field.
    */
   public final DatabaseV6_Impl database;

   public DatabaseV6SchemaDelegate(DatabaseV6_Impl database) {
      // Passes 7 to the base class as the schema version. The open helper compares it with the
      // version stored in the file to choose between creating, migrating or opening as is, so any
      // change to a table below needs a higher number.
      super(7);
      this.database = database;
   }

   /**
    * Every statement uses IF NOT EXISTS, so a table that already exists is left as it is. A rerun
    * cannot fail or wipe rows, but it also cannot reshape an existing table whose columns differ.
    */
   @Override
   public final void createAllTables(SupportSQLiteDatabase db) {
      // Создание основных таблиц
      db.execSQL("CREATE TABLE IF NOT EXISTS `account` (`id` TEXT NOT NULL, `email` TEXT NOT NULL, `organization` TEXT, `created` INTEGER, `modified` INTEGER, `deleted` INTEGER, `synced` INTEGER, `public_key` TEXT, `recovery_key` TEXT, `recovery_phrase` TEXT, PRIMARY KEY(`id`))");
      // Declares items, color and public_key NOT NULL with no default, so any insert into
      // container must supply all three along with type, status and created.
      db.execSQL("CREATE TABLE IF NOT EXISTS `container` (`id` TEXT NOT NULL, `name` TEXT, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `parent` TEXT, `batch_id` TEXT, `organization` TEXT, `items` TEXT NOT NULL, `created` INTEGER NOT NULL, `modified` INTEGER, `deleted` INTEGER, `synced` INTEGER, `expiration` INTEGER, `color` TEXT NOT NULL, `public_key` TEXT NOT NULL, PRIMARY KEY(`id`))");
      // Refers to an account and a container only by plain TEXT ids with no FOREIGN KEY clause.
      // Deleting either side leaves link rows in place, and onValidateSchema expects no foreign
      // keys here.
      db.execSQL("CREATE TABLE IF NOT EXISTS `container_account` (`id` TEXT NOT NULL, `account` TEXT NOT NULL, `container` TEXT NOT NULL, `permission` INTEGER NOT NULL, `status` INTEGER NOT NULL, `waiting_period` INTEGER, `created` INTEGER, `modified` INTEGER, `last_accessed` INTEGER, `requested` INTEGER, `deleted` INTEGER, `synced` INTEGER, `private_key` TEXT, PRIMARY KEY(`id`))");
      // Has the same link layout as container_account, but for groups. Unlike that table, created
      // and modified are NOT NULL and there is no waiting_period, last_accessed or requested
      // column.
      db.execSQL("CREATE TABLE IF NOT EXISTS `container_group` (`id` TEXT NOT NULL, `group` TEXT NOT NULL, `container` TEXT NOT NULL, `permission` INTEGER NOT NULL, `status` INTEGER NOT NULL, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `deleted` INTEGER, `synced` INTEGER, `private_key` TEXT, PRIMARY KEY(`id`))");
      // Unlike most tables here, it has no deleted column. Its only optional columns are synced
      // and changes.
      db.execSQL("CREATE TABLE IF NOT EXISTS `domain_rule` (`id` TEXT NOT NULL, `urls` TEXT NOT NULL, `source` INTEGER NOT NULL, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `synced` INTEGER, `changes` TEXT, PRIMARY KEY(`id`))");
      // The name must stay quoted with backticks, because GROUP is an SQL keyword and an unquoted
      // CREATE TABLE group would fail to parse. The same applies to the group column in
      // container_group and group_account.
      db.execSQL("CREATE TABLE IF NOT EXISTS `group` (`id` TEXT NOT NULL, `name` TEXT, `type` INTEGER NOT NULL, `organization` TEXT, `accounts` TEXT NOT NULL, `containers` TEXT NOT NULL, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `deleted` INTEGER, `synced` INTEGER, `public_key` TEXT, PRIMARY KEY(`id`))");
      // Every column here is NOT NULL except deleted, synced and private_key, matching the
      // validation entries for group_account.
      db.execSQL("CREATE TABLE IF NOT EXISTS `group_account` (`id` TEXT NOT NULL, `group` TEXT NOT NULL, `account` TEXT NOT NULL, `permission` INTEGER NOT NULL, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `deleted` INTEGER, `synced` INTEGER, `private_key` TEXT, PRIMARY KEY(`id`))");
      // Tracks its sync state in a NOT NULL sync_date column rather than the nullable synced
      // column the other tables use, so every notification insert needs a value for it.
      db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `type` INTEGER NOT NULL, `summary` TEXT NOT NULL, `sender_email` TEXT, `seen` INTEGER NOT NULL, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `sync_date` INTEGER NOT NULL, PRIMARY KEY(`id`))");
      // Only created and modified are required besides id. name and public_key may be null.
      db.execSQL("CREATE TABLE IF NOT EXISTS `organization` (`id` TEXT NOT NULL, `name` TEXT, `public_key` TEXT, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `deleted` INTEGER, `synced` INTEGER, `icon_url` TEXT, PRIMARY KEY(`id`))");
      // password_history and note_history are NOT NULL with DEFAULT false, which SQLite stores as
      // integer 0. An insert that omits them still succeeds, and a column added later with this
      // clause fills existing rows with 0.
      db.execSQL("CREATE TABLE IF NOT EXISTS `secure_item` (`id` TEXT NOT NULL, `container` TEXT, `folder` TEXT, `type` INTEGER NOT NULL, `shared_status` INTEGER NOT NULL, `permission` INTEGER NOT NULL, `organization` TEXT, `protected_content` TEXT, `decrypted_content` TEXT, `unprotected_content` TEXT, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `recycled` INTEGER, `synced` INTEGER, `favorite` INTEGER NOT NULL, `password_history` INTEGER NOT NULL DEFAULT false, `note_history` INTEGER NOT NULL DEFAULT false, `changes` TEXT, PRIMARY KEY(`id`))");
      // Joins an item id to a tag id by TEXT values alone. No unique index stops the same pair
      // from being stored twice under different ids.
      db.execSQL("CREATE TABLE IF NOT EXISTS `secure_item_tag` (`id` TEXT NOT NULL, `item` TEXT NOT NULL, `tag` TEXT NOT NULL, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `deleted` INTEGER, `synced` INTEGER, `changes` TEXT, PRIMARY KEY(`id`))");
      // All counters and the period are NOT NULL integers, so a score row must be written
      // complete. Only synced may be missing.
      db.execSQL("CREATE TABLE IF NOT EXISTS `security_score` (`id` TEXT NOT NULL, `strength` TEXT NOT NULL, `score` INTEGER NOT NULL, `algorithm` TEXT NOT NULL, `count` INTEGER NOT NULL, `weak` INTEGER NOT NULL, `compromised` INTEGER NOT NULL, `duplicate` INTEGER NOT NULL, `ignored` INTEGER NOT NULL, `period` INTEGER NOT NULL, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `synced` INTEGER, PRIMARY KEY(`id`))");
      // The widest table, with nineteen columns. Every setting flag is a NOT NULL integer, and
      // only organization_backup, synced and changes may be null.
      db.execSQL("CREATE TABLE IF NOT EXISTS `setting_account` (`id` TEXT NOT NULL, `account` TEXT NOT NULL, `appearance` INTEGER NOT NULL, `inactivity_logout_after` INTEGER NOT NULL, `remember_email` INTEGER NOT NULL, `dark_web_scan` INTEGER NOT NULL, `notify_security_breach` INTEGER NOT NULL, `fill_passwords` INTEGER NOT NULL, `fill_personal_info` INTEGER NOT NULL, `automatic_login_to_sites` INTEGER NOT NULL, `clear_sites` INTEGER NOT NULL, `log_in_remote_servers` INTEGER NOT NULL, `support_connect_wise_control` INTEGER NOT NULL, `organization_backup` TEXT, `recycle_bin_settings` INTEGER NOT NULL, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `synced` INTEGER, `changes` TEXT, PRIMARY KEY(`id`))");

      // Хэш схемы базы данных
      db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // The fixed id with INSERT OR REPLACE keeps exactly one row in room_master_table,
      // overwriting any earlier hash. The open helper compares this stored value with its own on
      // later opens, so the string must change together with the schema.
      db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bce034716c2e0209a33ecd13cdb45932')");
   }

   /**
    * Used when the library rebuilds the file instead of migrating it. All rows in these tables are
    * lost, and createAllTables is expected to run afterwards.
    */
   @Override
   public final void dropAllTables(SupportSQLiteDatabase db) {
      // Each drop uses IF EXISTS, so a partly created file with some tables missing still drops
      // cleanly. room_master_table is not in this list and survives.
      db.execSQL("DROP TABLE IF EXISTS `account`");
      db.execSQL("DROP TABLE IF EXISTS `container`");
      db.execSQL("DROP TABLE IF EXISTS `container_account`");
      db.execSQL("DROP TABLE IF EXISTS `container_group`");
      db.execSQL("DROP TABLE IF EXISTS `domain_rule`");
      // Needs the same backtick quoting as the CREATE statement, because GROUP is an SQL keyword.
      db.execSQL("DROP TABLE IF EXISTS `group`");
      db.execSQL("DROP TABLE IF EXISTS `group_account`");
      db.execSQL("DROP TABLE IF EXISTS `notification`");
      db.execSQL("DROP TABLE IF EXISTS `organization`");
      db.execSQL("DROP TABLE IF EXISTS `secure_item`");
      db.execSQL("DROP TABLE IF EXISTS `secure_item_tag`");
      db.execSQL("DROP TABLE IF EXISTS `security_score`");
      // These thirteen drops name the same thirteen tables that createAllTables makes. A new table
      // needs a line here too, or a destructive migration leaves it behind.
      db.execSQL("DROP TABLE IF EXISTS `setting_account`");
      
      // The callback list is read only after every drop has run, so listeners are notified against
      // a database that no longer has these tables.
      List<? extends RoomDatabase.Callback> callbacks = DatabaseV6_Impl.getCallbacks(this.database);
      // A null list means no callbacks were registered, and the loop is skipped rather than
      // throwing.
      if (callbacks != null) {
         // Callbacks run in list order on the calling thread, and all of them receive the same
         // handle.
         for (RoomDatabase.Callback callback : callbacks) {
            ((RoomDatabase.Callback) callback).onDestructiveMigration(db);
         }
      }
   }

   /**
    * In the open helper, this runs after createAllTables on a brand-new file, so callbacks here
    * can already read and write the tables.
    */
   @Override
   public final void onCreate(SupportSQLiteDatabase db) {
      // The same null-guarded lookup as in dropAllTables. With no registered callbacks, creation
      // finishes without notifying anyone.
      List<? extends RoomDatabase.Callback> callbacks = DatabaseV6_Impl.getCallbacks(this.database);
      if (callbacks != null) {
         for (RoomDatabase.Callback callback : callbacks) {
            // Each callback receives the raw handle. An exception from one callback stops the
            // loop, so callbacks later in the list are not run.
            callback.onCreate(db);
         }
      }
   }

   /**
    * Runs on every open, after any creation, migration and validation have finished.
    */
   @Override
   public final void onOpen(SupportSQLiteDatabase db) {
      // The handle is passed to the owning database first, so that anything that callbacks later
      // reach through that object works against this open file.
      DatabaseV6_Impl.setDatabase(this.database, db);
      // The invalidation tracker is set up with the same handle before any callback runs. Writes
      // made by an onOpen callback therefore happen after that setup.
      DatabaseV6_Impl.initInvalidationTracker(this.database, db);
      
      // Callbacks are notified last, only after the handoff and the tracker setup above.
      List<? extends RoomDatabase.Callback> callbacks = DatabaseV6_Impl.getCallbacks(this.database);
      if (callbacks != null) {
         for (RoomDatabase.Callback callback : callbacks) {
            // This is the final step of opening. If a callback throws here, the open fails after
            // the handle has already been passed on.
            callback.onOpen(db);
         }
      }
   }

   /**
    * Left empty, so nothing is rebuilt or restored once a migration finishes.
    */
   @Override
   public final void onPostMigrate(SupportSQLiteDatabase db) {
   }

   /**
    * Runs before any migration steps are applied to the file.
    */
   @Override
   public final void onPreMigrate(SupportSQLiteDatabase db) {
      // Drops the library's full-text-search sync triggers so that migrations can change tables
      // without them firing. onPostMigrate does not recreate them.
      DBUtil.dropFtsSyncTriggers(db);
   }

   /**
    * Builds the expected description of each table and compares it with what the file actually
    * contains, in the same order as createAllTables. It returns on the first mismatch, so later
    * tables are not checked in that call.
    */
   @Override
   public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
      // ==================== Таблица account ====================
      HashMap<String, TableInfo.Column> accountColumns = new HashMap<>(10);
      // The arguments are name, declared type, not-null flag, primary-key position, default value
      // and source flag. Position 1 makes id the only key column, and 0 on every other column
      // means it is not part of the key.
      accountColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
      // The true flag here must match the NOT NULL clause in the DDL. Declaring email nullable in
      // the table would fail this check.
      accountColumns.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
      accountColumns.put("organization", new TableInfo.Column("organization", "TEXT", false, 0, null, 1));
      // In account, created and modified are nullable, unlike container_group or group_account
      // where both are NOT NULL. Copying a block from one table to another must keep these flags
      // per table.
      accountColumns.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, 1));
      accountColumns.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, 1));
      accountColumns.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
      accountColumns.put("synced", new TableInfo.Column("synced", "INTEGER", false, 0, null, 1));
      accountColumns.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, 1));
      accountColumns.put("recovery_key", new TableInfo.Column("recovery_key", "TEXT", false, 0, null, 1));
      accountColumns.put("recovery_phrase", new TableInfo.Column("recovery_phrase", "TEXT", false, 0, null, 1));
      // The two empty sets mean the table is expected to have no foreign keys and no indices.
      // Adding either in the DDL without adding it here fails validation.
      TableInfo accountInfo = new TableInfo("account", accountColumns, new HashSet<>(0), new HashSet<>(0));
      // Reads the live shape of the table from the file. A table that does not exist reads back
      // with no columns and so fails the equality below instead of throwing.
      TableInfo oldAccount = TableInfo.Companion.read(db, "account");
      // The columns are compared by map key, so their order in the CREATE statement does not
      // matter. The name, type, nullability, key position and default of each column do.
      if (!accountInfo.equals(oldAccount)) {
         // Returns a message that names the table, with the model class in parentheses, followed
         // by the expected and the found description, so a failed migration shows both shapes side
         // by side.
         return new RoomOpenHelper.ValidationResult(false, "account(com.dalmetix.android.v6.database.model.AccountV6).\n Expected:\n" + accountInfo + "\n Found:\n" + oldAccount);
      }

      // ==================== Таблица container ====================
      HashMap<String, TableInfo.Column> containerColumns = new HashMap<>(15);
      // container is keyed only by id, in the same way as every other table here.
      containerColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
      containerColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
      containerColumns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
      containerColumns.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
      containerColumns.put("parent", new TableInfo.Column("parent", "TEXT", false, 0, null, 1));
      containerColumns.put("batch_id", new TableInfo.Column("batch_id", "TEXT", false, 0, null, 1));
      containerColumns.put("organization", new TableInfo.Column("organization", "TEXT", false, 0, null, 1));
      // items is TEXT and not null. This matches the NOT NULL clause in createAllTables, where it
      // has no default.
      containerColumns.put("items", new TableInfo.Column("items", "TEXT", true, 0, null, 1));
      // In container, created is required while modified stays nullable. This mix is specific to
      // this table.
      containerColumns.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
      containerColumns.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, 1));
      containerColumns.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
      containerColumns.put("synced", new TableInfo.Column("synced", "INTEGER", false, 0, null, 1));
      containerColumns.put("expiration", new TableInfo.Column("expiration", "INTEGER", false, 0, null, 1));
      // color and public_key are required here, although public_key is optional in account, group
      // and organization.
      containerColumns.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, 1));
      containerColumns.put("public_key", new TableInfo.Column("public_key", "TEXT", true, 0, null, 1));
      // container declares no foreign keys and no indices, which the two empty sets express.
      TableInfo containerInfo = new TableInfo("container", containerColumns, new HashSet<>(0), new HashSet<>(0));
      // If the file holds no container table, it reads back as empty and the check fails at this
      // step.
      TableInfo oldContainer = TableInfo.Companion.read(db, "container");
      if (!containerInfo.equals(oldContainer)) {
         return new RoomOpenHelper.ValidationResult(false, "container(com.dalmetix.android.v6.database.model.Container).\n Expected:\n" + containerInfo + "\n Found:\n" + oldContainer);
      }

      // ==================== Таблица container_account ====================
      HashMap<String, TableInfo.Column> containerAccountColumns = new HashMap<>(13);
      // container_account has thirteen columns, and id is the key in each validated table.
      containerAccountColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
      // account and container are required TEXT references with no foreign-key entry, which is
      // consistent with the empty sets below.
      containerAccountColumns.put("account", new TableInfo.Column("account", "TEXT", true, 0, null, 1));
      containerAccountColumns.put("container", new TableInfo.Column("container", "TEXT", true, 0, null, 1));
      containerAccountColumns.put("permission", new TableInfo.Column("permission", "INTEGER", true, 0, null, 1));
      containerAccountColumns.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
      // waiting_period, last_accessed and requested are nullable. A migration that adds them as
      // NOT NULL would not match.
      containerAccountColumns.put("waiting_period", new TableInfo.Column("waiting_period", "INTEGER", false, 0, null, 1));
      containerAccountColumns.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, 1));
      containerAccountColumns.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, 1));
      containerAccountColumns.put("last_accessed", new TableInfo.Column("last_accessed", "INTEGER", false, 0, null, 1));
      containerAccountColumns.put("requested", new TableInfo.Column("requested", "INTEGER", false, 0, null, 1));
      containerAccountColumns.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
      containerAccountColumns.put("synced", new TableInfo.Column("synced", "INTEGER", false, 0, null, 1));
      containerAccountColumns.put("private_key", new TableInfo.Column("private_key", "TEXT", false, 0, null, 1));
      // Compared only after account and container passed, so a fault in this table is reported
      // only when the earlier tables are correct.
      TableInfo containerAccountInfo = new TableInfo("container_account", containerAccountColumns, new HashSet<>(0), new HashSet<>(0));
      TableInfo oldContainerAccount = TableInfo.Companion.read(db, "container_account");
      if (!containerAccountInfo.equals(oldContainerAccount)) {
         return new RoomOpenHelper.ValidationResult(false, "container_account(com.dalmetix.android.v6.database.model.ContainerAccount).\n Expected:\n" + containerAccountInfo + "\n Found:\n" + oldContainerAccount);
      }

      // ==================== Таблица container_group ====================
      HashMap<String, TableInfo.Column> containerGroupColumns = new HashMap<>(10);
      // container_group has ten columns and mirrors container_account without the access-time
      // columns.
      containerGroupColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
      // The column name is stored here without quotes, while the DDL must quote it because GROUP
      // is an SQL keyword.
      containerGroupColumns.put("group", new TableInfo.Column("group", "TEXT", true, 0, null, 1));
      containerGroupColumns.put("container", new TableInfo.Column("container", "TEXT", true, 0, null, 1));
      containerGroupColumns.put("permission", new TableInfo.Column("permission", "INTEGER", true, 0, null, 1));
      containerGroupColumns.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
      // Both created and modified are required in container_group, unlike in container_account.
      containerGroupColumns.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
      containerGroupColumns.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, 1));
      containerGroupColumns.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
      containerGroupColumns.put("synced", new TableInfo.Column("synced", "INTEGER", false, 0, null, 1));
      containerGroupColumns.put("private_key", new TableInfo.Column("private_key", "TEXT", false, 0, null, 1));
      TableInfo containerGroupInfo = new TableInfo("container_group", containerGroupColumns, new HashSet<>(0), new HashSet<>(0));
      TableInfo oldContainerGroup = TableInfo.Companion.read(db, "container_group");
      // The mismatch message is built the same way as for every other table, from the expected and
      // the found description.
      if (!containerGroupInfo.equals(oldContainerGroup)) {
         return new RoomOpenHelper.ValidationResult(false, "container_group(com.dalmetix.android.v6.database.model.ContainerGroup).\n Expected:\n" + containerGroupInfo + "\n Found:\n" + oldContainerGroup);
      }

      // ==================== Таблица domain_rule ====================
      HashMap<String, TableInfo.Column> domainRuleColumns = new HashMap<>(7);
      // domain_rule has seven columns and no deleted column to check.
      domainRuleColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
      domainRuleColumns.put("urls", new TableInfo.Column("urls", "TEXT", true, 0, null, 1));
      // source is a required integer, and changes further down is optional TEXT.
      domainRuleColumns.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, 1));
      domainRuleColumns.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
      domainRuleColumns.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, 1));
      domainRuleColumns.put("synced", new TableInfo.Column("synced", "INTEGER", false, 0, null, 1));
      domainRuleColumns.put("changes", new TableInfo.Column("changes", "TEXT", false, 0, null, 1));
      TableInfo domainRuleInfo = new TableInfo("domain_rule", domainRuleColumns, new HashSet<>(0), new HashSet<>(0));
      TableInfo oldDomainRule = TableInfo.Companion.read(db, "domain_rule");
      // A difference in any of the seven columns stops validation at this table.
      if (!domainRuleInfo.equals(oldDomainRule)) {
         return new RoomOpenHelper.ValidationResult(false, "domain_rule(com.dalmetix.android.v6.database.model.DomainRule).\n Expected:\n" + domainRuleInfo + "\n Found:\n" + oldDomainRule);
      }

      // ==================== Таблица group ====================
      HashMap<String, TableInfo.Column> groupColumns = new HashMap<>(11);
      // name is nullable while type is required, as in container.
      groupColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
      groupColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
      groupColumns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
      groupColumns.put("organization", new TableInfo.Column("organization", "TEXT", false, 0, null, 1));
      // accounts and containers are required TEXT columns with no default, matching the NOT NULL
      // clauses in the DDL.
      groupColumns.put("accounts", new TableInfo.Column("accounts", "TEXT", true, 0, null, 1));
      groupColumns.put("containers", new TableInfo.Column("containers", "TEXT", true, 0, null, 1));
      groupColumns.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
      groupColumns.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, 1));
      groupColumns.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
      groupColumns.put("synced", new TableInfo.Column("synced", "INTEGER", false, 0, null, 1));
      groupColumns.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, 1));
      TableInfo groupInfo = new TableInfo("group", groupColumns, new HashSet<>(0), new HashSet<>(0));
      // The table name is passed to the reader unquoted, so the same identifier is used here and
      // when building the message.
      TableInfo oldGroup = TableInfo.Companion.read(db, "group");
      if (!groupInfo.equals(oldGroup)) {
         return new RoomOpenHelper.ValidationResult(false, "group(com.dalmetix.android.v6.database.model.GroupV6).\n Expected:\n" + groupInfo + "\n Found:\n" + oldGroup);
      }

      // ==================== Таблица group_account ====================
      HashMap<String, TableInfo.Column> groupAccountColumns = new HashMap<>(9);
      // group_account has nine columns and no status column, unlike container_group.
      groupAccountColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
      groupAccountColumns.put("group", new TableInfo.Column("group", "TEXT", true, 0, null, 1));
      groupAccountColumns.put("account", new TableInfo.Column("account", "TEXT", true, 0, null, 1));
      // permission is required here, as it is in both container link tables.
      groupAccountColumns.put("permission", new TableInfo.Column("permission", "INTEGER", true, 0, null, 1));
      groupAccountColumns.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
      groupAccountColumns.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, 1));
      groupAccountColumns.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
      groupAccountColumns.put("synced", new TableInfo.Column("synced", "INTEGER", false, 0, null, 1));
      groupAccountColumns.put("private_key", new TableInfo.Column("private_key", "TEXT", false, 0, null, 1));
      TableInfo groupAccountInfo = new TableInfo("group_account", groupAccountColumns, new HashSet<>(0), new HashSet<>(0));
      TableInfo oldGroupAccount = TableInfo.Companion.read(db, "group_account");
      // A mismatch reports group_account only if every earlier table matched.
      if (!groupAccountInfo.equals(oldGroupAccount)) {
         return new RoomOpenHelper.ValidationResult(false, "group_account(com.dalmetix.android.v6.database.model.GroupAccount).\n Expected:\n" + groupAccountInfo + "\n Found:\n" + oldGroupAccount);
      }

      // ==================== Таблица notification ====================
      HashMap<String, TableInfo.Column> notificationColumns = new HashMap<>(9);
      // notification has nine columns and no deleted or synced column.
      notificationColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
      notificationColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
      notificationColumns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
      notificationColumns.put("summary", new TableInfo.Column("summary", "TEXT", true, 0, null, 1));
      notificationColumns.put("sender_email", new TableInfo.Column("sender_email", "TEXT", false, 0, null, 1));
      // seen is a required integer and has no default, so every insert must give it a value.
      notificationColumns.put("seen", new TableInfo.Column("seen", "INTEGER", true, 0, null, 1));
      notificationColumns.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
      notificationColumns.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, 1));
      // sync_date is required. This is the only table whose sync column cannot be null.
      notificationColumns.put("sync_date", new TableInfo.Column("sync_date", "INTEGER", true, 0, null, 1));
      TableInfo notificationInfo = new TableInfo("notification", notificationColumns, new HashSet<>(0), new HashSet<>(0));
      TableInfo oldNotification = TableInfo.Companion.read(db, "notification");
      // Fails if the stored table still has a nullable sync_date or lacks the column altogether.
      if (!notificationInfo.equals(oldNotification)) {
         return new RoomOpenHelper.ValidationResult(false, "notification(com.dalmetix.android.v6.database.model.NotificationV6).\n Expected:\n" + notificationInfo + "\n Found:\n" + oldNotification);
      }

      // ==================== Таблица organization ====================
      HashMap<String, TableInfo.Column> organizationColumns = new HashMap<>(8);
      // organization has eight columns and is keyed by id only.
      organizationColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
      organizationColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
      organizationColumns.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, 1));
      organizationColumns.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
      organizationColumns.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, 1));
      organizationColumns.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
      organizationColumns.put("synced", new TableInfo.Column("synced", "INTEGER", false, 0, null, 1));
      // icon_url is optional TEXT, the last of its eight columns.
      organizationColumns.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0, null, 1));
      TableInfo organizationInfo = new TableInfo("organization", organizationColumns, new HashSet<>(0), new HashSet<>(0));
      TableInfo oldOrganization = TableInfo.Companion.read(db, "organization");
      // An organization table without icon_url reads back one column short and fails at this
      // check.
      if (!organizationInfo.equals(oldOrganization)) {
         return new RoomOpenHelper.ValidationResult(false, "organization(com.dalmetix.android.v6.database.model.OrganizationV6).\n Expected:\n" + organizationInfo + "\n Found:\n" + oldOrganization);
      }

      // ==================== Таблица secure_item ====================
      HashMap<String, TableInfo.Column> secureItemColumns = new HashMap<>(18);
      // secure_item is the second-widest table, with eighteen columns.
      secureItemColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
      secureItemColumns.put("container", new TableInfo.Column("container", "TEXT", false, 0, null, 1));
      secureItemColumns.put("folder", new TableInfo.Column("folder", "TEXT", false, 0, null, 1));
      secureItemColumns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
      secureItemColumns.put("shared_status", new TableInfo.Column("shared_status", "INTEGER", true, 0, null, 1));
      secureItemColumns.put("permission", new TableInfo.Column("permission", "INTEGER", true, 0, null, 1));
      secureItemColumns.put("organization", new TableInfo.Column("organization", "TEXT", false, 0, null, 1));
      // protected_content, decrypted_content and unprotected_content are all optional TEXT, so
      // none of them needs a value on insert.
      secureItemColumns.put("protected_content", new TableInfo.Column("protected_content", "TEXT", false, 0, null, 1));
      secureItemColumns.put("decrypted_content", new TableInfo.Column("decrypted_content", "TEXT", false, 0, null, 1));
      secureItemColumns.put("unprotected_content", new TableInfo.Column("unprotected_content", "TEXT", false, 0, null, 1));
      secureItemColumns.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
      secureItemColumns.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, 1));
      secureItemColumns.put("recycled", new TableInfo.Column("recycled", "INTEGER", false, 0, null, 1));
      secureItemColumns.put("synced", new TableInfo.Column("synced", "INTEGER", false, 0, null, 1));
      // favorite is required with no default, unlike the two history flags that follow.
      secureItemColumns.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
      // The expected default is the text false, which matches the DEFAULT false clause in
      // createAllTables. Changing one without the other can make this column compare unequal and
      // fail the check.
      secureItemColumns.put("password_history", new TableInfo.Column("password_history", "INTEGER", true, 0, "false", 1));
      // note_history uses the same not-null flag and false default as password_history.
      secureItemColumns.put("note_history", new TableInfo.Column("note_history", "INTEGER", true, 0, "false", 1));
      secureItemColumns.put("changes", new TableInfo.Column("changes", "TEXT", false, 0, null, 1));
      // secure_item expects no foreign key to container or organization, even though it has TEXT
      // columns with those names.
      TableInfo secureItemInfo = new TableInfo("secure_item", secureItemColumns, new HashSet<>(0), new HashSet<>(0));
      TableInfo oldSecureItem = TableInfo.Companion.read(db, "secure_item");
      // This check is reached only after all nine tables before it have matched.
      if (!secureItemInfo.equals(oldSecureItem)) {
         return new RoomOpenHelper.ValidationResult(false, "secure_item(com.dalmetix.android.v6.database.model.SecureItemV6).\n Expected:\n" + secureItemInfo + "\n Found:\n" + oldSecureItem);
      }

      // ==================== Таблица secure_item_tag ====================
      HashMap<String, TableInfo.Column> secureItemTagColumns = new HashMap<>(8);
      // secure_item_tag has eight columns, and item and tag are required references.
      secureItemTagColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
      secureItemTagColumns.put("item", new TableInfo.Column("item", "TEXT", true, 0, null, 1));
      secureItemTagColumns.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, 1));
      secureItemTagColumns.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
      secureItemTagColumns.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, 1));
      // deleted and synced are optional here, and changes on the following lines is optional too.
      secureItemTagColumns.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
      secureItemTagColumns.put("synced", new TableInfo.Column("synced", "INTEGER", false, 0, null, 1));
      secureItemTagColumns.put("changes", new TableInfo.Column("changes", "TEXT", false, 0, null, 1));
      TableInfo secureItemTagInfo = new TableInfo("secure_item_tag", secureItemTagColumns, new HashSet<>(0), new HashSet<>(0));
      TableInfo oldSecureItemTag = TableInfo.Companion.read(db, "secure_item_tag");
      // With no index expected, a unique index on item and tag added in a migration would fail
      // this check.
      if (!secureItemTagInfo.equals(oldSecureItemTag)) {
         return new RoomOpenHelper.ValidationResult(false, "secure_item_tag(com.dalmetix.android.v6.database.model.SecureItemTag).\n Expected:\n" + secureItemTagInfo + "\n Found:\n" + oldSecureItemTag);
      }

      // ==================== Таблица security_score ====================
      HashMap<String, TableInfo.Column> securityScoreColumns = new HashMap<>(13);
      // security_score has thirteen columns, and every one except synced is required.
      securityScoreColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
      securityScoreColumns.put("strength", new TableInfo.Column("strength", "TEXT", true, 0, null, 1));
      securityScoreColumns.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, 1));
      // algorithm is required TEXT next to the integer score, matching the DDL.
      securityScoreColumns.put("algorithm", new TableInfo.Column("algorithm", "TEXT", true, 0, null, 1));
      securityScoreColumns.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
      securityScoreColumns.put("weak", new TableInfo.Column("weak", "INTEGER", true, 0, null, 1));
      securityScoreColumns.put("compromised", new TableInfo.Column("compromised", "INTEGER", true, 0, null, 1));
      securityScoreColumns.put("duplicate", new TableInfo.Column("duplicate", "INTEGER", true, 0, null, 1));
      securityScoreColumns.put("ignored", new TableInfo.Column("ignored", "INTEGER", true, 0, null, 1));
      // period is a required integer, with no default in either the DDL or this entry.
      securityScoreColumns.put("period", new TableInfo.Column("period", "INTEGER", true, 0, null, 1));
      securityScoreColumns.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
      securityScoreColumns.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, 1));
      securityScoreColumns.put("synced", new TableInfo.Column("synced", "INTEGER", false, 0, null, 1));
      TableInfo securityScoreInfo = new TableInfo("security_score", securityScoreColumns, new HashSet<>(0), new HashSet<>(0));
      TableInfo oldSecurityScore = TableInfo.Companion.read(db, "security_score");
      // A mismatch in any counter column, for example a nullable weak, is reported here.
      if (!securityScoreInfo.equals(oldSecurityScore)) {
         return new RoomOpenHelper.ValidationResult(false, "security_score(com.dalmetix.android.v6.database.model.SecurityScore).\n Expected:\n" + securityScoreInfo + "\n Found:\n" + oldSecurityScore);
      }

      // ==================== Таблица setting_account ====================
      HashMap<String, TableInfo.Column> settingAccountColumns = new HashMap<>(19);
      // setting_account is the widest table and is validated last, with nineteen columns.
      settingAccountColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
      // account is a required TEXT id with no foreign key, the same pattern as the link tables.
      settingAccountColumns.put("account", new TableInfo.Column("account", "TEXT", true, 0, null, 1));
      settingAccountColumns.put("appearance", new TableInfo.Column("appearance", "INTEGER", true, 0, null, 1));
      settingAccountColumns.put("inactivity_logout_after", new TableInfo.Column("inactivity_logout_after", "INTEGER", true, 0, null, 1));
      settingAccountColumns.put("remember_email", new TableInfo.Column("remember_email", "INTEGER", true, 0, null, 1));
      settingAccountColumns.put("dark_web_scan", new TableInfo.Column("dark_web_scan", "INTEGER", true, 0, null, 1));
      settingAccountColumns.put("notify_security_breach", new TableInfo.Column("notify_security_breach", "INTEGER", true, 0, null, 1));
      settingAccountColumns.put("fill_passwords", new TableInfo.Column("fill_passwords", "INTEGER", true, 0, null, 1));
      settingAccountColumns.put("fill_personal_info", new TableInfo.Column("fill_personal_info", "INTEGER", true, 0, null, 1));
      settingAccountColumns.put("automatic_login_to_sites", new TableInfo.Column("automatic_login_to_sites", "INTEGER", true, 0, null, 1));
      settingAccountColumns.put("clear_sites", new TableInfo.Column("clear_sites", "INTEGER", true, 0, null, 1));
      settingAccountColumns.put("log_in_remote_servers", new TableInfo.Column("log_in_remote_servers", "INTEGER", true, 0, null, 1));
      // Every setting flag up to recycle_bin_settings is a required integer, so a migration that
      // adds one needs a default to fill existing rows.
      settingAccountColumns.put("support_connect_wise_control", new TableInfo.Column("support_connect_wise_control", "INTEGER", true, 0, null, 1));
      // organization_backup is the only optional setting column. synced and changes are optional
      // bookkeeping columns.
      settingAccountColumns.put("organization_backup", new TableInfo.Column("organization_backup", "TEXT", false, 0, null, 1));
      settingAccountColumns.put("recycle_bin_settings", new TableInfo.Column("recycle_bin_settings", "INTEGER", true, 0, null, 1));
      settingAccountColumns.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
      settingAccountColumns.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, 1));
      settingAccountColumns.put("synced", new TableInfo.Column("synced", "INTEGER", false, 0, null, 1));
      settingAccountColumns.put("changes", new TableInfo.Column("changes", "TEXT", false, 0, null, 1));
      TableInfo settingAccountInfo = new TableInfo("setting_account", settingAccountColumns, new HashSet<>(0), new HashSet<>(0));
      TableInfo oldSettingAccount = TableInfo.Companion.read(db, "setting_account");
      // This is the last mismatch check. A failure here means every other table already matched.
      if (!settingAccountInfo.equals(oldSettingAccount)) {
         return new RoomOpenHelper.ValidationResult(false, "setting_account(com.dalmetix.android.v6.database.model.SettingAccount).\n Expected:\n" + settingAccountInfo + "\n Found:\n" + oldSettingAccount);
      }

      // Reached only when all thirteen tables match, and a valid result carries no message.
      return new RoomOpenHelper.ValidationResult(true, null);
   }
}
