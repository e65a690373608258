/*
 * Turns a Long count from an asynchronous load into the child fragment shown in the host's
 * container: the digital wallet splash when there are no items, otherwise the secure items list
 * filtered to digital wallet items. Mode 0 replaces the current child, and skips the transaction
 * when a fragment of the wanted type is already there. Every other mode adds a child without
 * looking at what is present. A result that is not a Long fails with ClassCastException, and a
 * null one fails when it is unboxed.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dalmetix.android.R;
import com.dalmetix.android.fragment.DigitalWalletSplashFragment;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.ui.secure_item.SecureItemsFragment;

public final class DigitalWalletFragmentUpdater extends AsyncLoader {
    public final int mode;
    public final SettingsFragmentA hostFragment;

    public DigitalWalletFragmentUpdater(SettingsFragmentA settingsFragment, Context context, int type) {
        super(context, 0);
        this.mode = type;
        this.hostFragment = settingsFragment;
    }

    @Override
    public final void onResult(Object objectValue) {
        switch(this.mode) {
        case 0: {
            Long count = (Long)objectValue;
            Fragment host = this.hostFragment;
            Fragment current = host.getChildFragmentManager().findFragmentById(R.id.fr_fr_fragment);
            BaseFragment next;
            // A count of exactly 0 picks the splash; the instanceof checks stop a fragment from
            // being replaced by a fresh copy of the same type.
            if(count.longValue() == 0L) {
                if(current instanceof DigitalWalletSplashFragment) {
                    return;
                }

                next = new DigitalWalletSplashFragment();
            }
            else {
                if(current instanceof SecureItemsFragment) {
                    return;
                }

                next = SecureItemsFragment.newInstance(ItemType.DigitalWallet);
            }

            host.getChildFragmentManager().beginTransaction().replace(R.id.fr_fr_fragment, next).commit();
            return;
        }
        default: {
            BaseFragment next;
            // Only a count above 0 picks the list here, so a negative count gets the splash,
            // whereas mode 0 sends it to the list.
            if(((Long)objectValue).longValue() > 0L) {
                next = SecureItemsFragment.newInstance(ItemType.DigitalWallet);
            }
            else {
                next = new DigitalWalletSplashFragment();
            }

            // add places the new fragment in the container alongside any existing child rather
            // than swapping it out.
            this.hostFragment.getChildFragmentManager().beginTransaction().add(R.id.fr_fr_fragment, next).commit();
            return;
        }
        }
    }
}
