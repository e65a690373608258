/*
 * Predicate whose mode picks the test: mode 0 asks whether a Folder is owned, and any other mode
 * asks whether a Class is an interface.
 */
package unnamed;

import com.dalmetix.android.database.beans.Folder;

public final class OwnerOrInterfacePredicate implements ObjectFilter, com.google.common.base.Predicate<Object> {
    public final int mode;

    public OwnerOrInterfacePredicate(int i) {
        this.mode = i;
    }

    @Override
    public final boolean apply(Object obj) {
        switch (this.mode) {
            case 0:
                // The argument must be of the mode's type, or the cast throws ClassCastException.
                return ((Folder) obj).isOwner();
            default:
                return ((Class) obj).isInterface();
        }
    }
}
