package unnamed;

import android.view.View;

import com.dalmetix.android.fragment.PasswordsSplashFragment;
import com.dalmetix.android.fragment.SecureItemAddressFragment;
import com.dalmetix.android.fragment.SecureItemCreditCardFragment;
import com.dalmetix.android.fragment.SecureItemDriversLicenseFragment;
import com.dalmetix.android.ui.auth.fragment.FingerprintFragment;
import com.dalmetix.android.ui.securebrowser.SecureBrowserFragment;

/**
 * The click handlers the view bindings of several fragments share, one per (fragment, case): each
 * hands the click to the method its binding names.
 */
public final class FragmentClickListener extends DebouncingClickListener {
    private final Object target;
    private final int kind;

    public FragmentClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void doClick(View view) {
        if (target instanceof FingerprintFragment) {
            FingerprintFragment fragment = (FingerprintFragment) target;
            if (kind == 0) {
                fragment.onClickButtonFingerprint();
            } else {
                fragment.onClickButtonMP();
            }
        } else if (target instanceof SecureBrowserFragment) {
            SecureBrowserFragment fragment = (SecureBrowserFragment) target;
            switch (kind) {
                case 0:
                    fragment.onClearClick();
                    break;
                case 1:
                    fragment.onMenuClick();
                    break;
                default:
                    fragment.onCloseClick();
            }
        } else if (kind == 6) {
            ((PasswordsSplashFragment) target).onClickButtonFinished();
        } else if (kind == 10) {
            ((SecureItemAddressFragment) target).onClickCountry();
        } else if (kind == 11) {
            ((SecureItemCreditCardFragment) target).onClickCardType();
        } else if (kind == 12) {
            ((SecureItemDriversLicenseFragment) target).onClickCountry();
        } else {
            throw new IllegalStateException("No click handler " + kind + " for " + target);
        }
    }
}
