/*
 * Adapts a settings selector fragment to Guava's Function, and kind picks the conversion. Kind 0
 * turns a database helper into a loader from the fragment, wrapped in a success or failure
 * Result2. Any other kind turns a NightMode into its display string through the fragment's string
 * resources.
 */
package unnamed;

import com.dalmetix.android.ui.settings.general.NightMode;
import com.dalmetix.android.ui.settings.list.SettingItemSelectorFragment;

@SuppressWarnings("rawtypes")
public final class SettingSelectorMapper implements ItemClickListener, com.google.common.base.Function {
    public final int kind;
    public final SettingItemSelectorFragment fragment;

    public SettingSelectorMapper(SettingItemSelectorFragment settingItemSelectorFragment, int i) {
        this.kind = i;
        this.fragment = settingItemSelectorFragment;
    }

    @Override
    public final Object apply(Object obj) {
        Result2 result;
        SettingItemSelectorFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                SecureDatabaseHelper helper = (SecureDatabaseHelper) obj;
                // Any Exception thrown by buildLoader is returned as a failure result, so it never
                // propagates out of apply.
                try {
                    result = Result2.success(fragment.buildLoader(helper));
                } catch (Exception e) {
                    result = Result2.failure(e);
                }
                return result;
            default:
                NightMode nightMode = (NightMode) obj;
                return fragment.getString(nightMode.getNameRes());
        }
    }
}
