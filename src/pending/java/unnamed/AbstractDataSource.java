package unnamed;
import rx.Subscriber;

/**
 * Declares no members; all behaviour comes from BaseSyncTask.
 */
public abstract class AbstractDataSource extends Subscriber {}
