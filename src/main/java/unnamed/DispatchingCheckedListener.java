package unnamed;

import android.widget.CompoundButton;

import com.dalmetix.android.database.DataException;
import com.dalmetix.android.ui.settings.security.SecuritySettingsFragment;

/**
 * A switch listener of the security settings, the kind picking the switch. 2: the trusted-device
 * switch keeps the device's trust ("is_device_trusted", "1" or "0") as set; when that fails, the
 * error is shown and the switch goes back.
 */
public final class DispatchingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SecuritySettingsFragment fragment;
    public final int kind;

    public DispatchingCheckedListener(SecuritySettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        try {
            fragment.trustedDeviceManager.upsertSetting("is_device_trusted", checked ? "1" : "0");
        } catch (DataException e) {
            Logger2.logError(e);
            button.setOnCheckedChangeListener(null);
            button.setChecked(!checked);
            button.setOnCheckedChangeListener(this);
            new DialogHelper2(fragment.getContext(), 2).showThrowableDialog(e, null);
        }
    }
}
