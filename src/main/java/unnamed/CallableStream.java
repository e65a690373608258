package unnamed;

import org.reactivestreams.Subscriber;

import java.util.concurrent.Callable;

import io.reactivex.Flowable;

/** A stream of the one value a Callable returns (RxJava's Flowable.fromCallable), run when subscribed. */
public final class CallableStream<T> extends re1<T> {
    private final Callable<? extends T> callable;

    public CallableStream(Callable<? extends T> callable, int kind) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        Flowable.<T>fromCallable(callable).subscribe(subscriber);
    }
}
