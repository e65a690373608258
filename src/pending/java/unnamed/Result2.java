package unnamed;

import io.reactivex.Flowable;

/**
 * RxJava's Flowable factories under the name the app's classes call them by: just (of, success),
 * error (failure, failed, a) and the default buffer size.
 */
public final class Result2 {
    public static final int BUFFER_SIZE = Flowable.bufferSize();
    public static final int BUFFER = BUFFER_SIZE;
    public static final int defaultBufferSize = BUFFER_SIZE;
    public static final int a = BUFFER_SIZE;
    public static final int bufferSize = BUFFER_SIZE;

    private Result2() {
    }

    public static int bufferSize() {
        return Flowable.bufferSize();
    }

    public static <T> Flowable<T> just(T value) {
        return Flowable.just(value);
    }

    public static <T> Flowable<T> of(T value) {
        return Flowable.just(value);
    }

    public static <T> Flowable<T> success(T value) {
        return Flowable.just(value);
    }

    public static <T> Flowable<T> error(Throwable error) {
        return Flowable.error(error);
    }

    public static <T> Flowable<T> failure(Throwable error) {
        return Flowable.error(error);
    }

    public static <T> Flowable<T> failed(Throwable error) {
        return Flowable.error(error);
    }

    public static <T> Flowable<T> a(Throwable error) {
        return Flowable.error(error);
    }
}
