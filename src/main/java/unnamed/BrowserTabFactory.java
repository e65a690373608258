package unnamed;

import androidx.fragment.app.Fragment;

import com.dalmetix.android.ui.favorites.SecureItemsFavoritesFragment;
import com.dalmetix.android.ui.favorites.SecureItemsRecentFragment;

/**
 * The favourites screen's tabs, picked by kind: 4 the favourites, 5 the recently used items.
 */
public final class BrowserTabFactory implements FragmentFactory {
    public final int kind;

    public BrowserTabFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Fragment newInstance() {
        return kind == 4 ? SecureItemsFavoritesFragment.newInstance() : new SecureItemsRecentFragment();
    }
}
