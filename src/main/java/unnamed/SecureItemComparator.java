/*
 * Guava Ordering whose comparison depends on mode. Mode 0 compares SecureItemStats by password,
 * and any other mode compares SecureItemData by identifier. Callers must pass objects of the type
 * that matches the mode, since compare casts them without checking.
 */
package unnamed;

import com.google.common.collect.Ordering;
import com.dalmetix.android.database.beans.SecureItemData;
import com.dalmetix.android.database.beans.SecureItemStats;

public final class SecureItemComparator extends Ordering {
    public final int mode;

    public SecureItemComparator(final int i) {
        super();
        this.mode = i;
    }

    @Override
    public final int compare(final Object a, final Object b) {
        switch (this.mode) {
            default: {
                return ((SecureItemData) a).getIdentifier().compareTo(((SecureItemData) b).getIdentifier());
            }
            case 0: {
                final SecureItemStats first = (SecureItemStats) a;
                final SecureItemStats second = (SecureItemStats) b;
                int same = 0;
                // A null stats object counts the same as one whose password is null.
                final boolean firstMissing = first == null || first.getPassword() == null;
                final boolean secondMissing = second == null || second.getPassword() == null;
                int result;
                // entries without a value sort before those with one
                if (firstMissing) {
                    if (secondMissing) {
                        result = same;
                    }
                    else {
                        result = -1;
                    }
                }
                else {
                    // Worked cases: both missing gives 0, only the first missing gives -1, only
                    // the second missing gives 1, and neither missing uses the passwords' own
                    // compareTo.
                    result = 1;
                    if (!secondMissing) {
                        result = first.getPassword().compareTo(second.getPassword());
                    }
                }
                return result;
            }
        }
    }
}
