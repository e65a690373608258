/*
 * Hands out parts of the MeasurementConfig given to the constructor by casting the inherited
 * wrapped object back to that type and passing each part through a MeasurementConfig check before
 * returning it. closeSession does no closing of its own; it checks the exception host and has it
 * verify the thread.
 */
package unnamed;

public abstract class AbstractMeasurementHelper extends MeasurementDelegate {

    public AbstractMeasurementHelper(MeasurementConfig measurementConfig) {
        super(measurementConfig);
    }

    public final TaskScheduler getTaskScheduler() {
        TaskScheduler taskScheduler = ((MeasurementConfig) this.wrapped).taskScheduler;
        MeasurementConfig.ensureInitialized(taskScheduler);
        return taskScheduler;
    }

    public final Storage getStorage() {
        Storage storage = ((MeasurementConfig) this.wrapped).storage;
        MeasurementConfig.ensureInitialized(storage);
        return storage;
    }

    public final HandlerHolder getPrefs() {
        HandlerHolder handlerHolder = ((MeasurementConfig) this.wrapped).handlerHolder;
        MeasurementConfig.ensureInitialized(handlerHolder);
        return handlerHolder;
    }

    @Override // unnamed.MeasurementDelegate
    public final void closeSession() {
        ExceptionHost exceptionHost = ((MeasurementConfig) this.wrapped).exceptionHost;
        // The host goes through ensureInitializedHost rather than the ensureInitialized check the
        // three getters use.
        MeasurementConfig.ensureInitializedHost(exceptionHost);
        exceptionHost.verifyThread();
    }
}
