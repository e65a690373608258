package unnamed;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A server call run off the main thread whose outcome is posted on the event bus: createResult()
 * after the work succeeds, createErrorResult(e) when it throws. Subclasses do the work in
 * perform() (or requestTwoStepStatus()).
 */
public abstract class ResultEventTask {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public final Context context;

    public ResultEventTask(Context context) {
        this.context = context;
    }

    public abstract BaseEvent createResult();

    public abstract BaseEvent createErrorResult(Exception e);

    public void requestTwoStepStatus() throws Exception {
    }

    public void perform() throws Exception {
        requestTwoStepStatus();
    }

    /**
     * For the subscriber: shows the failure a result event carries in an error dialog. True when
     * there was one.
     */
    public static boolean showFailure(Context context, BaseEvent result) {
        if (result.wrapped instanceof Exception) {
            new DialogHelper2(context, 2).showThrowableDialog((Exception) result.wrapped, null);
            return true;
        }
        return false;
    }

    /** Starts the work; the subscriber of the result event learns how it ended. */
    public final void execute() {
        EXECUTOR.execute(() -> {
            BaseEvent result;
            try {
                perform();
                result = createResult();
            } catch (Exception e) {
                Logger2.logError(e);
                result = createErrorResult(e);
            }
            EventBus.getDefault().post(result);
        });
    }
}
