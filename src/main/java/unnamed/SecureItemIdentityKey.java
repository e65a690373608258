/*
 * Key that pairs a secure item with an optional user identity and is compared by a single id. It
 * uses the identity's id when an identity is present, otherwise the item's id.
 */
package unnamed;

import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.UserIdentity;

import java.util.Arrays;

public final class SecureItemIdentityKey {

    public final SecureItem secureItem;
    public final UserIdentity userIdentity;
    
    public SecureItemIdentityKey(SecureItem secureItem, UserIdentity userIdentity) {
        this.secureItem = secureItem;
        this.userIdentity = userIdentity;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SecureItemIdentityKey that = (SecureItemIdentityKey) o;
        // Keys match when their chosen ids are equal. A key holding identity X therefore equals a
        // key with no identity whose item id equals X's id.
        String hash1 = that.userIdentity != null ? that.userIdentity.getId() : that.secureItem.getId();
        String hash2 = this.userIdentity != null ? this.userIdentity.getId() : this.secureItem.getId();
        return hash1.equals(hash2);
    }

    @Override
    public final int hashCode() {
        // Hashes the same chosen id that equals compares, so the two stay consistent.
        return Arrays.hashCode(new Object[]{this.userIdentity != null ? this.userIdentity.getId() : this.secureItem.getId()});
    }
}
