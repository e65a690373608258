package unnamed;
import io.reactivex.disposables.Disposable;

/**
 * Adds no members; subclasses implement everything DisposableLink requires.
 */
public abstract class BaseSupport implements Disposable {
}
