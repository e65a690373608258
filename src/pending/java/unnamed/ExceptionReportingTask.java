package unnamed;

public abstract class ExceptionReportingTask implements Runnable {
    public final ExceptionCallback callback;

    public ExceptionReportingTask() {
        this.callback = null;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            doWork();
        } catch (Exception e) {
            ExceptionCallback callback = this.callback;
            if (callback != null) {
                callback.onException(e);
            }
        }
    }

    public ExceptionReportingTask(ExceptionCallback callback) {
        this.callback = callback;
    }

    public abstract void doWork();
}
