/*
 * Returns null for every list item passed in, so no item ever gets a key here.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListItemInfo;

public abstract class LazyListItemHelper {
    public static Object getItemKey(LazyListItemInfo lazyListItemInfo) {
        return null;
    }
}
