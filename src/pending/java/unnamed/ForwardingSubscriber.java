package unnamed;
import rx.Subscriber;

/**
 * Forwards events to target. Mode 0 wraps a CompletionObserver and passes on only completion and
 * errors. Mode 1 wraps a BaseSyncTask and passes on all three events.
 */
public final class ForwardingSubscriber extends Subscriber {
    public final int mode;
    public final Object target;

    public ForwardingSubscriber(Subscriber baseSyncTask, Subscriber baseSyncTask2) {
        super(baseSyncTask, true);
        this.mode = 1;
        this.target = baseSyncTask2;
    }

    private final void ignore(Object o) {
    }

    @Override
    public final void onCompleted() {
        switch (this.mode) {
            case 0:
                ((CompletionObserver) this.target).onCompleted();
                return;
            default:
                ((Subscriber) this.target).onCompleted();
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.mode) {
            case 0:
                ((CompletionObserver) this.target).onError(th);
                return;
            default:
                ((Subscriber) this.target).onError(th);
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        switch (this.mode) {
            case 0:
                // A CompletionObserver receives no items, so values are dropped in mode 0.
                break;
            default:
                ((Subscriber) this.target).onNext(obj);
                break;
        }
    }

    /**
     * This constructor does not pass a task to super, unlike the mode 1 constructor.
     */
    public ForwardingSubscriber(CompletionObserver completionObserver) {
        this.mode = 0;
        this.target = completionObserver;
    }
}
