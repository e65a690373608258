package unnamed;

import org.reactivestreams.Subscriber;

import io.reactivex.internal.subscriptions.EmptySubscription;

/** The stream that completes at once without a value (RxJava's Flowable.empty()). */
public final class EmptyFlowable extends re1<Object> {
    public static final EmptyFlowable INSTANCE = new EmptyFlowable();

    private EmptyFlowable() {
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        EmptySubscription.complete(subscriber);
    }
}
