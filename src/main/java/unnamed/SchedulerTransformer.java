/*
 * One class implements all five RxJava 2 transformer interfaces, so a single instance can be
 * handed to compose() on a Flowable, Observable, Single, Maybe or Completable. Each apply adds the
 * same two operators to whatever stream it is given, and the class keeps no state, so one instance
 * can serve any number of streams.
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
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/** Runs a stream's work on the io scheduler and delivers its results on the main thread. */
public class SchedulerTransformer<T> implements FlowableTransformer<T, T>, ObservableTransformer<T, T>,
        SingleTransformer<T, T>, MaybeTransformer<T, T>, CompletableTransformer {

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        // subscribeOn sets where the upstream is subscribed and starts emitting, wherever it sits
        // in the chain. observeOn moves only the signals below it, so operators the caller adds
        // after compose() also run on the main thread.
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public MaybeSource<T> apply(Maybe<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public CompletableSource apply(Completable upstream) {
        // Completable has no item type, so this overload ignores T; only completion or the error
        // reaches the main thread.
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
