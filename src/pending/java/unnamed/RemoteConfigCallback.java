/*
 * One listener for both outcomes of a task. On success, the result is cast to Boolean and passed
 * to RemoteConfigManager.b; on failure, the exception goes to RemoteConfigManager.a, each call
 * with the stored manager.
 */
package unnamed;

import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigCallback implements TaskSuccessListener, TaskFailureListener {
    public final RemoteConfigManager remoteConfigManager;

    public RemoteConfigCallback(final RemoteConfigManager remoteConfigManager) {
        this.remoteConfigManager = remoteConfigManager;
    }

    @Override
    public void onSuccess(final Object o) {
        RemoteConfigManager.b(remoteConfigManager, (Boolean) o);
    }

    @Override
    public void v(final Exception ex) {
        RemoteConfigManager.a(remoteConfigManager, ex);
    }
}
