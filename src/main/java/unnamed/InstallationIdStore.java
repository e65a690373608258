package unnamed;

import android.content.Context;

/** Keeps the installation's id in the app's preferences, where App reads it at start. */
public final class InstallationIdStore {
    public final Context context;

    public InstallationIdStore(Context context) {
        this.context = context;
    }

    public void save(String installationUuid) {
        AppComponentHolder.getComponent().appPrefsProvider.get().putString("INSTALLATION_UUID", installationUuid);
    }
}
