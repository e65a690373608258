package unnamed

/** The v6 `organization` table's DAO, as DatabaseV6 hands it out; OrganizationDaoImpl does the work. */
interface OrganizationDao
