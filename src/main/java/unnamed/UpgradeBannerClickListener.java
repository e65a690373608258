package unnamed;

import android.view.View;

/** The upgrade banner's click: asks the main screen to open the upgrade screen. */
public final class UpgradeBannerClickListener implements View.OnClickListener {
    public final int kind;

    public UpgradeBannerClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        EventBus.getDefault().post(new UpgradeEvent());
    }
}
