package unnamed;
import io.reactivex.internal.schedulers.NewThreadWorker;

import io.reactivex.internal.schedulers.RxThreadFactory;

public final class RxThreadFactoryWrapper extends NewThreadWorker {
    
    /**
     * Hands the RxThreadFactory to the base worker unchanged.
     */
    public RxThreadFactoryWrapper(RxThreadFactory factory) {
        super(factory);
    }
}
