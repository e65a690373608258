/*
 * Click listener that ties one fixed index, set at construction, to one action on a
 * developer-tools settings fragment. Clicks arrive through onDebouncedClick, the hook
 * DebouncedClickListener declares, and each click runs exactly one fragment method chosen by the
 * switch, so each button gets its own instance with its own index.
 */
package unnamed;

import android.view.View;

import com.dalmetix.android.ui.settings.developeroptions.DeveloperToolsSettingsFragment;

public final class DeveloperToolsClickListener extends DebouncedClickListener {
    public final DeveloperToolsSettingsFragment fragment;
    /**
     * Chooses the fragment action; it never changes after construction.
     */
    public final int index;

    public DeveloperToolsClickListener(DeveloperToolsSettingsFragment developerToolsSettingsFragment, int i) {
        this.index = i;
        this.fragment = developerToolsSettingsFragment;
    }

    @Override // unnamed.DebouncedClickListener
    public final void onDebouncedClick(View view) {
        switch (index) {
            case 0:
                fragment.onClickCreateItems();
                break;
            case 1:
                fragment.onClickShareFolders();
                break;
            case 2:
                fragment.onClickDeleteFolders();
                break;
            case 3:
                fragment.onClickBackgroundSync();
                break;
            case 4:
                fragment.onClickCheckRecursiveTriggers();
                break;
            case 5:
                fragment.onClickLogSiIds();
                break;
            case 6:
                fragment.onClickLogRbData();
                break;
            case 7:
                fragment.onClickLogDbInfo();
                break;
            // Any index other than 0 through 7, negatives included, lands here and runs
            // onClickV6Sync.
            default:
                fragment.onClickV6Sync();
                break;
        }
    }
}
