package unnamed;
import org.reactivestreams.Subscriber;
import io.reactivex.disposables.Disposable;

/**
 * Declares nothing itself. Everything comes from Result2, Subscriber and DisposableLink.
 */
public abstract class AbstractSearchFragment extends Result2 implements Subscriber, Disposable {
}
