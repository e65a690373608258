package unnamed

/** The v6 `secure_item` table's DAO, as DatabaseV6 hands it out; SecureItemDao does the work. */
interface SecureItemIndexDao
