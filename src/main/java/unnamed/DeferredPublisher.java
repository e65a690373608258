/*
 * Adapts a Callable into a stream source that does its work once per subscriber. With kind 0 the
 * Callable is called to get a Publisher, and the subscriber is then subscribed to it. Any other
 * kind calls it to get a Throwable and delivers that as the error. Failures inside the Callable
 * reach the subscriber as an error signal, apart from fatal errors, which throwIfFatal rethrows.
 */
package unnamed;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.EmptySubscription;

import java.util.concurrent.Callable;

/** Flowable.defer (kind 0) and Flowable.error (other kinds) under the app's stream type. */
public final class DeferredPublisher extends Result2 {
    /**
     * Zero chooses the deferred-publisher path; every other value chooses the error path.
     */
    public final int kind;
    public final Callable callable;

    public DeferredPublisher(Callable callable, int i) {
        super();
        this.kind = i;
        this.callable = callable;
    }

    @Override
    protected final void subscribeActual(Subscriber subscriber) {
        switch (kind) {
            case 0:
                Publisher source;
                try {
                    // The Callable is called again for each subscriber, so every subscription gets
                    // a fresh publisher.
                    Object supplied = callable.call();
                    ObjectHelper.requireNonNull(supplied, "The publisher supplied is null");
                    source = (Publisher) supplied;
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    // A throwing Callable or a null result ends the subscriber with that error
                    // before anything is subscribed.
                    EmptySubscription.error(e, subscriber);
                    return;
                }
                source.subscribe(subscriber);
                return;
            default:
                Throwable error;
                try {
                    error = (Throwable) this.callable.call();
                } catch (Throwable e) {
                    // If producing the error throws, the thrown exception becomes the error
                    // delivered instead.
                    error = e;
                    Exceptions.throwIfFatal(error);
                }
                EmptySubscription.error(error, subscriber);
                return;
        }
    }
}
