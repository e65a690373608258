package unnamed

/** The v6 `account` table's DAO, as DatabaseV6 hands it out; AccountDaoImpl does the work. */
interface AccountDao
