package unnamed;


import com.dalmetix.android.ui.share.model.ShareRecipient;

import java.util.Comparator;


/**
 * The mode picks both the element type and the ordering. Passing elements of the wrong type throws
 * ClassCastException. Mode 7 orders share recipients; other modes are unknown.
 */
public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int index) {
        this.mode = index;
    }

    @Override
    public final int compare(Object object, Object object2) {
        switch (this.mode) {
            case 7:
                ShareRecipient shareRecipient2 = (ShareRecipient) object;
                ShareRecipient shareRecipient3 = (ShareRecipient) object2;
                // Groups sort before everything else. Within each side, names compare without
                // regard to case.
                return shareRecipient2.type == ShareRecipient.Type.GROUP && shareRecipient3.type != ShareRecipient.Type.GROUP ? -1 : shareRecipient2.type != ShareRecipient.Type.GROUP && shareRecipient3.type == ShareRecipient.Type.GROUP ? 1 : shareRecipient2.name.compareToIgnoreCase(shareRecipient3.name);
            default:
                throw new IllegalArgumentException("Unknown mode " + this.mode);
        }
    }
}
