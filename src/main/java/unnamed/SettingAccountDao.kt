package unnamed

/** The v6 `setting_account` table's DAO, as DatabaseV6 hands it out; SettingAccountDatabaseImpl does the work. */
interface SettingAccountDao
