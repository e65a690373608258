package unnamed;

/**
 * Declares no members; all behaviour comes from BaseSyncTask.
 */
public abstract class AbstractDataSource extends BaseSyncTask {}
