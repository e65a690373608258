package unnamed;

import android.widget.CompoundButton;

import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.ui.settings.general.GeneralSettingsFragment;

/**
 * The general settings' "remember e-mail after logout" switch: stores "1" or "0" under
 * remember_email for the signed-in account (the sign-in screen reads it).
 */
public final class CallbackHandler implements CompoundButton.OnCheckedChangeListener {
    public final GeneralSettingsFragment fragment;
    public final int kind;

    public CallbackHandler(GeneralSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        fragment.userSettings.upsertConfiguration(MemoryStore.INSTANCE.EMAIL, "remember_email", checked ? "1" : "0");
    }
}
