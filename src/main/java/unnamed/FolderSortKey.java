package unnamed;

import com.google.common.base.Function;
import com.dalmetix.android.database.beans.Folder;

import java.util.Locale;

import org.joda.time.DateTime;

/**
 * The key folders are ordered by: kinds 26 and 27 the name without case (A-Z, Z-A), kind 28 the
 * creation date. A missing name sorts as empty, a missing date as the earliest.
 */
public final class FolderSortKey implements Function<Folder, Comparable> {

    public final int kind;

    public FolderSortKey(int kind) {
        this.kind = kind;
    }

    @Override
    public Comparable apply(Folder folder) {
        if (kind == 28) {
            DateTime created = folder.getCreatedDateUtc();
            return created == null ? new DateTime(0L) : created;
        }
        String name = folder.getName();
        return name == null ? "" : name.toLowerCase(Locale.ROOT);
    }
}
