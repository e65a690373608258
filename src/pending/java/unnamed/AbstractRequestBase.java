package unnamed;
import rx.Subscriber;

/**
 * Adds no members to BaseSyncTask; subclasses inherit its behaviour unchanged.
 */
public abstract class AbstractRequestBase extends Subscriber {
}
