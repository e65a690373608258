package unnamed;

/**
 * An Emitter that also reports disposal and accepts a cancellable or a disposable.
 */
public interface DisposableEmitter extends Emitter {
    boolean isDisposed();

    void setCancellable(Cancellable cancellable);

    void setDisposable(DisposableLink disposable);
}
