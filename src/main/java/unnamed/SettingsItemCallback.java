package unnamed;

import com.dalmetix.android.database.beans.Country;
import com.dalmetix.android.database.beans.StorageRegion;
import com.dalmetix.android.ui.settings.event.CountrySelectedEvent;
import com.dalmetix.android.ui.settings.event.StorageRegionSelectedEvent;

import java.util.List;

/**
 * Reports the picked row of the setting selector as the bean at that position: kind 0 a storage
 * region, any other kind a country. Sticky, so the settings screen below gets it when it returns.
 */
public final class SettingsItemCallback implements FabListener {
    public final List<?> items;
    public final int kind;

    public SettingsItemCallback(List<?> items, int kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(int position) {
        Object item = items.get(position);
        if (kind == 0) {
            EventBus.getDefault().postSticky(new StorageRegionSelectedEvent((StorageRegion) item));
        } else {
            EventBus.getDefault().postSticky(new CountrySelectedEvent((Country) item));
        }
    }
}
