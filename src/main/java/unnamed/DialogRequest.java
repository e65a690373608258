package unnamed;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;

/**
 * Kind 7 (the one the screens use): a stream step that shows the progress dialog with the given
 * text while the stream runs and dismisses it when the stream ends, fails or is cancelled. The
 * callers name the step apply, transform, wrap, c, attachTo or execute.
 */
public final class DialogRequest {
    private final ProgressDialogHelper dialog;
    private final CharSequence message;

    public DialogRequest(int kind, ProgressDialogHelper dialog, CharSequence message) {
        this.dialog = dialog;
        this.message = message;
    }

    public <T> re1<T> apply(Publisher<T> upstream) {
        return Result2.from(Flowable.fromPublisher(upstream)
                .doOnSubscribe(subscription -> dialog.show(message))
                .doFinally(dialog::dismiss));
    }

    public <T> re1<T> transform(Publisher<T> upstream) {
        return apply(upstream);
    }

    public <T> re1<T> wrap(Publisher<T> upstream) {
        return apply(upstream);
    }

    public <T> re1<T> c(Publisher<T> upstream) {
        return apply(upstream);
    }

    public <T> re1<T> attachTo(Publisher<T> upstream) {
        return apply(upstream);
    }

    public <T> re1<T> execute(Publisher<T> upstream) {
        return apply(upstream);
    }
}
