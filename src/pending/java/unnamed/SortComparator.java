package unnamed;


import com.dalmetix.android.ui.share.model.ShareRecipient;

import java.io.File;
import java.util.Comparator;


/**
 * The mode picks both the element type and the ordering. Passing elements of the wrong type throws
 * ClassCastException.
 */
public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int index) {
        this.mode = index;
    }

    @Override
    public final int compare(Object object, Object object2) {
        switch (this.mode) {
            case 0: {
                PasswordMatch passwordMatch = (PasswordMatch) object;
                PasswordMatch passwordMatch2 = (PasswordMatch) object2;
                // Orders by start ascending and breaks ties by end.
                int i = passwordMatch.start - passwordMatch2.start;
                if (i == 0) {
                    i = passwordMatch.end - passwordMatch2.end;
                }
                return i;
            }
            case 1:
                // The arguments are swapped, so the newest modification time comes first.
                return Long.compare(((File) object2).lastModified(), ((File) object).lastModified());
            case 2:
                // Orders names in descending order, because the arguments are swapped.
                return ((File) object2).getName().compareTo(((File) object).getName());
            case 3:
                // Compares only the first MAX_FILES characters. A shorter name makes substring
                // throw StringIndexOutOfBoundsException.
                String substring = ((File) object).getName().substring(0, CrashlyticsFileStore.MAX_FILES);
                String substring2 = ((File) object2).getName().substring(0, CrashlyticsFileStore.MAX_FILES);
                return substring.compareTo(substring2);
            case 7:
                ShareRecipient shareRecipient2 = (ShareRecipient) object;
                ShareRecipient shareRecipient3 = (ShareRecipient) object2;
                // Groups sort before everything else. Within each side, names compare without
                // regard to case.
                return shareRecipient2.type == ShareRecipient.Type.GROUP && shareRecipient3.type != ShareRecipient.Type.GROUP ? -1 : shareRecipient2.type != ShareRecipient.Type.GROUP && shareRecipient3.type == ShareRecipient.Type.GROUP ? 1 : shareRecipient2.name.compareToIgnoreCase(shareRecipient3.name);
            case 8: {
                PasswordMatch passwordMatch = (PasswordMatch) object;
                PasswordMatch passwordMatch2 = (PasswordMatch) object2;
                // Compares start only, so matches with equal starts compare as equal.
                return passwordMatch.start - passwordMatch2.start;
            }
            // Mode 9 and any other mode compare entry names.
            default:
                return ((NameHolder) ((NamedEntry) object)).name.compareTo(((NameHolder) ((NamedEntry) object2)).name);
        }
    }
}
