package unnamed;

import com.dalmetix.android.database.beans.SecureItem;

/**
 * One-line description of an item for the log: id, type, whether it is active and when it was last
 * changed; never the name or any value of the item.
 */
public final class SecureItemFormatter {

    public final String format(SecureItem item) {
        return "{id=" + item.getId()
                + ", type=" + item.getSecureItemTypeName()
                + ", active=" + item.isActive()
                + ", modified=" + item.getLastModifiedDateUtc() + "}";
    }
}
