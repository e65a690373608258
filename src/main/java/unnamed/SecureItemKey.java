/*
 * Equality key over a SecureItem: two keys match when the item color, the item name and the
 * subtitle are equal, even if the items themselves differ, and the hash uses the same three
 * values.
 */
package unnamed;

import com.dalmetix.android.database.beans.SecureItem;

import java.util.Arrays;

public final class SecureItemKey {
    public final SecureItem item;
    public String subTitle;

    public SecureItemKey(SecureItem secureItem) {
        this.item = secureItem;
        if (secureItem != null) {
            // The subtitle is read from the item only here, while color and name are read again
            // from the item on every equals and hashCode call.
            subTitle = secureItem.getSubTitle();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || SecureItemKey.class != obj.getClass()) {
            return false;
        }
        SecureItemKey secureItemKey = (SecureItemKey) obj;
        if (!ObjectUtils.areEqual(item.getColor(), secureItemKey.item.getColor()) || !ObjectUtils.areEqual(item.getName(), secureItemKey.item.getName()) || !ObjectUtils.areEqual(subTitle, secureItemKey.subTitle)) {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{item.getColor(), item.getName(), subTitle});
    }
}
