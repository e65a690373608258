package unnamed;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * RxJava's Flowable under the names the code calls (re1 is the same under its obfuscated name):
 * the buffer size, the factories (of/success are just, failure/failed/a are error) and, on a
 * stream, h = subscribeOn, d = observeOn, b = flatMap, e and f = subscribe. Streams made by the
 * library are taken in with from().
 */
public abstract class Result2<T> extends Flowable<T> {
    public static final int bufferSize = Flowable.bufferSize();
    public static final int BUFFER_SIZE = bufferSize;
    public static final int defaultBufferSize = bufferSize;
    public static final int a = bufferSize;

    /** The library stream as a Result2 (and re1); a Result2 is returned as it is. */
    @SuppressWarnings("unchecked")
    public static <T> re1<T> from(Publisher<? extends T> source) {
        if (source instanceof re1) {
            return (re1<T>) source;
        }
        return new Wrapped<>(source);
    }

    public static <T> re1<T> just(T value) {
        return from(Flowable.just(value));
    }

    public static <T> re1<T> of(T value) {
        return just(value);
    }

    public static <T> re1<T> success(T value) {
        return just(value);
    }

    public static <T> re1<T> error(Throwable error) {
        return from(Flowable.<T>error(error));
    }

    public static <T> re1<T> failure(Throwable error) {
        return error(error);
    }

    public static <T> re1<T> failed(Throwable error) {
        return error(error);
    }

    public static <T> re1<T> a(Throwable error) {
        return error(error);
    }

    /** The main-thread scheduler results are delivered on. */
    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }

    public final re1<T> h(Scheduler scheduler) {
        return from(subscribeOn(scheduler));
    }

    public final re1<T> runOn(Scheduler scheduler) {
        return h(scheduler);
    }

    public final re1<T> d(Scheduler scheduler) {
        return from(observeOn(scheduler));
    }

    public final re1<T> deliverOn(Scheduler scheduler) {
        return d(scheduler);
    }

    /**
     * flatMap: the code's step functions give back a stream, or (for plain steps) the value
     * itself, which goes on as a one-item stream.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final <R> re1<R> b(Function function) {
        return from(flatMap(value -> {
            Object result = function.apply(value);
            return result instanceof Publisher ? (Publisher<R>) result : Flowable.just((R) result);
        }));
    }

    public final void f(Subscriber<? super T> subscriber) {
        subscribe(subscriber);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void e(Consumer onNext, Consumer onError, Consumer onSubscribe) {
        subscribe(onNext, onError, Functions.EMPTY_ACTION, onSubscribe);
    }

    private static final class Functions {
        static final Action EMPTY_ACTION = () -> {
        };
    }

    private static final class Wrapped<T> extends re1<T> {
        private final Publisher<? extends T> source;

        Wrapped(Publisher<? extends T> source) {
            this.source = source;
        }

        @Override
        protected void subscribeActual(Subscriber<? super T> subscriber) {
            source.subscribe(subscriber);
        }
    }
}
