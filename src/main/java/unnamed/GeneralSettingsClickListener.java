/*
 * Sends each click to one fragment handler chosen by the index fixed at construction, so a single
 * class serves every general settings row.
 */
package unnamed;

import android.view.View;

import com.dalmetix.android.ui.settings.general.GeneralSettingsFragment;

/** The click handler of the general settings rows; index picks the row (as the _ViewBinding assigns them). */
public final class GeneralSettingsClickListener extends DebouncedClickListener {
    public final GeneralSettingsFragment fragment;
    public final int index;

    public GeneralSettingsClickListener(GeneralSettingsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(View view) {
        switch (index) {
            case 0:
                fragment.onClickHistory();
                break;
            case 1:
                fragment.onClickNightMode();
                break;
            case 2:
                fragment.onClickDefaultBrowser();
                break;
            case 3:
                fragment.onClickAutoLockTimeLimit();
                break;
            case 4:
                fragment.onClickCountry();
                break;
            case 5:
                fragment.onClickDevices();
                break;
            case 6:
                fragment.onClickLanguage();
                break;
            case 7:
                fragment.onClickManageFolders();
                break;
            case 8:
                fragment.onClickManageTags();
                break;
            // Catches every index outside 0 to 8, including negatives, so an unexpected index
            // opens manage domains rather than doing nothing.
            default:
                fragment.onClickManageDomains();
                break;
        }
    }
}
