/*
 * Sends a click on one of the security settings rows to the fragment method for that row, chosen
 * by the index fixed at construction.
 */
package unnamed;

import android.view.View;

import com.dalmetix.android.ui.settings.security.SecuritySettingsFragment;

/** The click handler of the security settings rows; index picks the row (as the _ViewBinding assigns them). */
public final class SecuritySettingsClickListener extends DebouncedClickListener {
    public final SecuritySettingsFragment fragment;
    public final int index;

    public SecuritySettingsClickListener(SecuritySettingsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // Indexes 0 to 3 open recovery code, PIN, master password and password generator; any
        // other index, 4 or 9 alike, opens the trusted device info.
        switch (index) {
            case 0:
                fragment.onClickGetRecoveryCode();
                break;
            case 1:
                fragment.onClickChangePin();
                break;
            case 2:
                fragment.onClickChangeMasterPassword();
                break;
            case 3:
                fragment.onClickPasswordGenerator();
                break;
            default:
                fragment.onClickTrustedDeviceInfo();
                break;
        }
    }
}
