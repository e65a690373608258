/*
 * Wraps RxJava Maybe factories so callers get values typed as the app's ResultSingle; each method
 * hands off to the matching Maybe factory.
 */
package unnamed;

import java.util.concurrent.Callable;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;

/** RxJava's Maybe factories under the names the code calls: success is just, failure is error. */
public final class ResultFactory {
    private ResultFactory() {
    }

    /**
     * Maybe.just rejects null with a NullPointerException; use empty() for no value.
     */
    public static <T> ResultSingle<T> just(T value) {
        return new ResultSingle<>(Maybe.just(value));
    }

    public static <T> ResultSingle<T> success(T value) {
        return just(value);
    }

    /**
     * Completes with no value, so subscribers get onComplete and never onSuccess.
     */
    public static <T> ResultSingle<T> empty() {
        return new ResultSingle<>(Maybe.<T>empty());
    }

    public static <T> ResultSingle<T> error(Throwable error) {
        return new ResultSingle<>(Maybe.<T>error(error));
    }

    public static <T> ResultSingle<T> failure(Throwable error) {
        return error(error);
    }

    /**
     * The supplier runs again for each subscription, so every subscriber gets a freshly built
     * source.
     */
    public static <T> ResultSingle<T> defer(Callable<? extends MaybeSource<? extends T>> supplier) {
        return new ResultSingle<>(Maybe.defer(supplier));
    }
}
