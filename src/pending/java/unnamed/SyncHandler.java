package unnamed;
import rx.Subscriber;

/**
 * Abstract sync task that adds no members of its own.
 */
public abstract class SyncHandler extends Subscriber {

}
