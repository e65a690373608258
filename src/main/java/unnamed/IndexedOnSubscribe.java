package unnamed;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Flowable sources of the history screens, picked by kind. Kind 4 emits the open secure database
 * (the history actions run their queries on it) and completes; failing to open it is the error.
 */
public final class IndexedOnSubscribe implements FlowableOnSubscribe<Object> {
    public final int kind;

    public IndexedOnSubscribe(int kind) {
        this.kind = kind;
    }

    @Override
    public void subscribe(FlowableEmitter<Object> emitter) throws Exception {
        switch (kind) {
            default:
                emitter.onNext(SecureDatabaseHelper.getInstance());
                emitter.onComplete();
                return;
        }
    }
}
