package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalmetix.android.database.DatabaseHelperNonSecure;
import com.dalmetix.android.database.beans.Configuration;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.ui.billing.UpgradeBanner;
import com.dalmetix.android.ui.profile.Profiles;

/**
 * Decides whether the upgrade banner shows: as for the settings' upgrade button, only for a
 * personal (non-organization) profile whose account configuration says "show_upgrade_button".
 */
public final class UpgradeBannerPresenter {
    public final Context context;
    public final UpgradeBanner banner;

    public UpgradeBannerPresenter(Context context, UpgradeBanner banner) {
        this.context = context;
        this.banner = banner;
    }

    /** Reads the configuration off the main thread and updates the banner on it. */
    public void refresh() {
        new Thread(() -> {
            boolean visible;
            try {
                Configuration showUpgradeButton = new ConfigurationRepository(DatabaseHelperNonSecure.getHelper(context))
                        .findConfiguration(MemoryStore.INSTANCE.EMAIL, "show_upgrade_button");
                visible = showUpgradeButton != null && Boolean.parseBoolean(showUpgradeButton.getValue())
                        && Profiles.INSTANCE.getOrganizationProfile() == null;
            } catch (Exception e) {
                Logger2.logException(e);
                visible = false;
            }
            boolean show = visible;
            new Handler(Looper.getMainLooper()).post(() -> banner.setBannerVisible(show));
        }).start();
    }
}
