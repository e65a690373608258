/*
 * Creates a fresh screen fragment chosen by the integer given at construction. Several indices map
 * to the same fragment class, and any unlisted index falls back to the identities screen. Two
 * cases attach argument bundles before returning.
 */
package unnamed;

import android.os.Bundle;

import com.dalmetix.android.fragment.IdentitiesFragment;
import com.dalmetix.android.fragment.IdentityFragment;
import com.dalmetix.android.fragment.MyDevicesFragment;
import com.dalmetix.android.fragment.PasswordGeneratorFragment;
import com.dalmetix.android.fragment.SecureItemsContainerFragment;
import com.dalmetix.android.ui.changemasterpassword.ChangeMasterPasswordActivity;
import com.dalmetix.android.ui.changemasterpassword.ChangeMasterPasswordFragment;
import com.dalmetix.android.ui.folder.ManageFoldersFragment;
import com.dalmetix.android.ui.history.HistoryTabsFragment;
import com.dalmetix.android.ui.main.MainActivity;
import com.dalmetix.android.ui.settings.backup.BackupSettingsFragment;
import com.dalmetix.android.ui.settings.general.GeneralSettingsFragment;
import com.dalmetix.android.ui.settings.legal.LegalSettingsFragment;
import com.dalmetix.android.ui.settings.security.SecuritySettingsFragment;
import com.dalmetix.android.v6.ui.emergency.main.EmergencyFragment;
import com.dalmetix.android.v6.ui.settings.domain.manage.ManageDomainsFragment;
import com.dalmetix.android.v6.ui.settings.recovery.RecoveryCodeFragment;
import com.dalmetix.android.v6.ui.sharing.main.ShareCenterFragment;

public final class IndexedFragmentSupplier implements FragmentSupplier {
    /**
     * Index into createFragment's switch, in the range 0 to 28; other values give the default.
     */
    public final int type;

    public IndexedFragmentSupplier(int i) {
        this.type = i;
    }

    /**
     * Each call builds a new instance; nothing is cached between calls.
     */
    @Override
    public final BaseFragment createFragment() {
        // The value is not used.
        boolean mainActivityActive = MainActivity.isActive;
        switch (this.type) {
            // Indices 0, 18 and any unlisted value all produce IdentitiesFragment.
            case 0:
                return new IdentitiesFragment();
            // Indices 1, 10 and 21 share SecureItemsContainerFragment, and 4, 16 and 24 share
            // SettingsFragmentC.
            case 1:
                return new SecureItemsContainerFragment();
            // Index 22 also yields SettingsFragmentA, and 23 also yields PersonalInfoFragment.
            case 2:
                return new SettingsFragmentA();
            case 3:
                return new PersonalInfoFragment();
            case 4:
                return new SettingsFragmentC();
            case 5:
                return new LegalSettingsFragment();
            case 6:
                return new ManageDomainsFragment();
            case 7:
                return new SettingsFragment();
            case 8:
                // The generator is opened in NO_RESULT mode, stored under "EXTRA_TYPE" for the
                // fragment to read back.
                PasswordGeneratorFragment.TYPE generatorType = PasswordGeneratorFragment.TYPE.NO_RESULT;
                PasswordGeneratorFragment fragment = new PasswordGeneratorFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("EXTRA_TYPE", generatorType);
                fragment.setArguments(bundle);
                return fragment;
            // Index 20 also yields ManageFoldersFragment, and index 17 duplicates 14's
            // EmergencyFragment.
            case 9:
                return new ManageFoldersFragment();
            case 10:
                return new SecureItemsContainerFragment();
            case 11:
                return new ShareCenterFragment();
            case 12:
                // Opens the change-password screen in the plain change flow, stored under
                // "BUNDLE_FLOW", with "BUNDLE_NEW_PASSWORD" explicitly null.
                ChangeMasterPasswordActivity.Flow flow = ChangeMasterPasswordActivity.Flow.CHANGE_MASTER_PASSWORD;
                Intrinsics.o(flow, "flow");
                ChangeMasterPasswordFragment passwordFragment = new ChangeMasterPasswordFragment();
                Bundle passwordArgs = new Bundle();
                passwordArgs.putSerializable("BUNDLE_FLOW", flow);
                passwordArgs.putString("BUNDLE_NEW_PASSWORD", (String) null);
                passwordFragment.setArguments(passwordArgs);
                return passwordFragment;
            case 13:
                return new SecuritySettingsFragment();
            case 14:
                return new EmergencyFragment();
            case 15:
                return new GeneralSettingsFragment();
            case 16:
                return new SettingsFragmentC();
            case 17:
                return new EmergencyFragment();
            case 18:
                return new IdentitiesFragment();
            case 19:
                return new IdentityFragment();
            case 20:
                return new ManageFoldersFragment();
            case 21:
                return new SecureItemsContainerFragment();
            case 22:
                return new SettingsFragmentA();
            case 23:
                return new PersonalInfoFragment();
            case 24:
                return new SettingsFragmentC();
            case 25:
                return new HistoryTabsFragment();
            case 26:
                return new MyDevicesFragment();
            case 27:
                return new BackupSettingsFragment();
            case 28:
                return new RecoveryCodeFragment();
            default:
                return new IdentitiesFragment();
        }
    }
}
