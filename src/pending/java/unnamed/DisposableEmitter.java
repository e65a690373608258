package unnamed;
import io.reactivex.Emitter;
import io.reactivex.disposables.Disposable;

/**
 * An Emitter that also reports disposal and accepts a cancellable or a disposable.
 */
public interface DisposableEmitter extends Emitter {
    boolean isDisposed();

    void setCancellable(Cancellable cancellable);

    void setDisposable(Disposable disposable);
}
