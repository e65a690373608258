/*
 * Chooses which child fragment a secure-items container shows once an asynchronous load delivers a
 * Long. A positive value selects the password list and any other value selects the splash screen.
 * Unless force is set, an existing current fragment is left in place and nothing changes. The
 * host's toolbar is then reapplied, and the child is replaced only while the host is added.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dalmetix.android.R;
import com.dalmetix.android.fragment.PasswordsSplashFragment;
import com.dalmetix.android.fragment.SecureItemsContainerFragment;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.ui.secure_item.SecureItemsFragment;

public final class FragmentSwitchCallback extends AsyncLoader
{
    public final SecureItemsContainerFragment fragmentHost;
    public final boolean force;
    public final Fragment currentFragment;
    
    public FragmentSwitchCallback(final SecureItemsContainerFragment fragmentHost, final Context context, final boolean force, final Fragment currentFragment) {
        super(context, 0);
        this.fragmentHost = fragmentHost;
        this.force = force;
        this.currentFragment = currentFragment;
    }
    
    @Override
    public final void onResult(final Object o) {
        // The result must be a Long: another type throws ClassCastException, and null fails on
        // unboxing.
        final long longValue = (Long)o;
        final Fragment currentFragment = this.currentFragment;
        final boolean force = this.force;
        BaseFragment fragment;
        // For example, 3 gives the Password list, while 0 or -1 gives the splash fragment.
        if (longValue > 0L) {
            // Without force, an already shown child is kept; the same guard is repeated in both
            // branches.
            if (!force && currentFragment != null) {
                return;
            }
            fragment = SecureItemsFragment.newInstance(ItemType.Password);
        }
        else {
            if (!force && currentFragment != null) {
                return;
            }
            fragment = new PasswordsSplashFragment();
        }
        final SecureItemsContainerFragment fragmentHost = this.fragmentHost;
        // The host's toolbar (title, no menu) is set again before the swap, as the child it
        // replaces may have changed it.
        if (fragmentHost.toolbar != null) {
            fragmentHost.setupToolbar(fragmentHost.toolbar);
        }
        // The replace is skipped for a detached host, and commitAllowingStateLoss lets it run even
        // after the host's state was saved.
        if (fragmentHost.isAdded()) {
            fragmentHost.getChildFragmentManager().beginTransaction().replace(R.id.fr_fr_fragment, fragment).commitAllowingStateLoss();
        }
    }
}
