/*
 * Wraps any of RxJava's five stream kinds so that subscribing asks the held fragment reference to
 * show its progress dialog with the message, and the end of the stream asks it to hide the dialog.
 * An instance is given to compose() on a Flowable, Observable, Single, Maybe or Completable, and
 * each apply adds the same two hooks.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import org.reactivestreams.Publisher;

/**
 * Shows the screen's progress dialog with a message while a stream runs, and hides it when the
 * stream ends, fails or is disposed.
 */
public class ProgressTransformer<T> implements FlowableTransformer<T, T>, ObservableTransformer<T, T>,
        SingleTransformer<T, T>, MaybeTransformer<T, T>, CompletableTransformer {
    /**
     * Show and hide both go through this reference each time, so the transformer holds no dialog
     * of its own.
     */
    private final FragmentRef host;
    private final CharSequence message;

    public ProgressTransformer(FragmentRef host, CharSequence message) {
        this.host = host;
        this.message = message;
    }

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        // doOnSubscribe shows the dialog when the subscription starts, and doFinally runs once
        // after completion, error or disposal, so the dialog is hidden even when the consumer
        // cancels; a second subscription shows it again.
        return upstream.doOnSubscribe(s -> host.showProgress(message)).doFinally(host::hideProgress);
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.doOnSubscribe(d -> host.showProgress(message)).doFinally(host::hideProgress);
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream.doOnSubscribe(d -> host.showProgress(message)).doFinally(host::hideProgress);
    }

    @Override
    public MaybeSource<T> apply(Maybe<T> upstream) {
        return upstream.doOnSubscribe(d -> host.showProgress(message)).doFinally(host::hideProgress);
    }

    @Override
    public CompletableSource apply(Completable upstream) {
        return upstream.doOnSubscribe(d -> host.showProgress(message)).doFinally(host::hideProgress);
    }
}
