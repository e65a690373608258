/*
 * Operator that, on each subscription, wraps the downstream subscriber in a ProcessorSubscriber
 * carrying the consumer, mode and finish action, then subscribes it to the upstream source.
 */
package unnamed;

public final class ProcessorLauncher extends UpstreamOperator {
    public final Consumer2 consumer;
    public final ProcessorMode mode;
    public final Action2 onFinish;

    public ProcessorLauncher(Result2 publisher, Consumer2 cont, Action2 onFinish) {
        super(publisher);
        this.consumer = cont;
        // The default mode is read once here, so each launcher keeps the mode that was current
        // when it was constructed.
        this.mode = Gf2mArithmetic.defaultMode;
        this.onFinish = onFinish;
    }

    @Override // unnamed.UpstreamOperator
    public final void execute(Downstream subscriber) {
        ProcessorSubscriber processorMain = new ProcessorSubscriber(subscriber, this.consumer, this.mode, this.onFinish);
        source.subscribe(processorMain);
    }
}
