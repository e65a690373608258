/*
 * Starts an asynchronous lookup of update information for the running app's package and returns a
 * task that completes later. If the manager has no service, it logs error code -9 and returns a
 * task already failed with an InstallException carrying that code. Otherwise it logs the package
 * name and wraps the request in an UpdateTask bound to a fresh completion source. That work is
 * posted to the service's handler, and the source's task is returned.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.play.core.install.InstallException;

public final class AppUpdateInfoRequest implements UpdateManager {
    public final PlayUpdateManagerImpl manager;
    public final UpdateListenerRegistry listener;
    public final Context context;

    public AppUpdateInfoRequest(PlayUpdateManagerImpl playUpdateManagerImpl, UpdateListenerRegistry updateListenerRegistry, Context context) {
        new Handler(Looper.getMainLooper());
        this.manager = playUpdateManagerImpl;
        this.listener = updateListenerRegistry;
        this.context = context;
    }

    public final ObservableTask requestAppUpdateInfo() {
        String str = this.context.getPackageName();
        PlayUpdateManagerImpl playUpdateManagerImpl = this.manager;
        PlayUpdateService playUpdateService = playUpdateManagerImpl.service;
        if (playUpdateService == null) {
            Object[] errorArgs = {-9};
            PlayCoreLogger logger = PlayUpdateManagerImpl.LOGGER;
            // Level 6 is Android's ERROR log level, so the message is formatted only when error
            // logging is enabled for the "PlayCore" tag.
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", PlayCoreLogger.format(logger.prefix, "onError(%d)", errorArgs));
            }
            return SharedUtils.forException(new InstallException(-9));
        }
        Object[] args = {str};
        PlayUpdateManagerImpl.LOGGER.logInfo("requestUpdateInfo(%s)", args);
        ExceptionCallback completionSource = new ExceptionCallback();
        UpdateTask requestTask = new UpdateTask(playUpdateManagerImpl, completionSource, str, completionSource);
        // The request runs later on the service handler's thread, so the returned task is usually
        // still pending when this method returns.
        playUpdateService.handler().post(new UpdateTask(playUpdateService, completionSource, completionSource, requestTask, 2));
        return completionSource.task;
    }
}
