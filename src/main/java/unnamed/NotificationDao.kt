package unnamed

/** The v6 `notification` table's DAO, as DatabaseV6 hands it out; NotificationDaoImpl does the work. */
interface NotificationDao
