package unnamed;

import com.dalmetix.android.database.beans.Folder;
import com.google.common.base.Function;

import org.joda.time.DateTime;

/**
 * The key a folder list is sorted by: its name ignoring case (kinds 26 and 27, A-Z and Z-A) or its
 * creation date (kind 28). A missing name or date sorts first.
 */
public final class FolderSortKey implements Function<Folder, Comparable> {
    private final int kind;

    public FolderSortKey(int kind) {
        this.kind = kind;
    }

    @Override
    public Comparable apply(Folder folder) {
        if (kind == 28) {
            DateTime created = folder.getCreatedDate();
            return created != null ? created : new DateTime(0L);
        }
        String name = folder.getName();
        return name != null ? name.toLowerCase() : "";
    }
}
