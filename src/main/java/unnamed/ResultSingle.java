package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;

/**
 * RxJava's Maybe as the code names the values its database steps give back (see ResultFactory):
 * a Maybe that hands each subscriber on to the Maybe it was made from.
 */
public class ResultSingle<T> extends Maybe<T> {
    private final MaybeSource<T> source;

    public ResultSingle(MaybeSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
