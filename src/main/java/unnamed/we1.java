package unnamed;

import org.reactivestreams.Subscriber;

import java.util.concurrent.Callable;

import io.reactivex.Flowable;

/**
 * RxJava's FlowableFromCallable under its obfuscated name (case 0, the only one the code uses):
 * the stream of the one value the callable gives when subscribed.
 */
public final class we1<T> extends re1<T> {
    private final Callable<? extends T> callable;

    public we1(Callable<? extends T> callable, int kind) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        Flowable.<T>fromCallable(callable).subscribe(subscriber);
    }
}
