package unnamed;

import com.google.common.base.Function;
import com.dalmetix.android.database.beans.Folder;

import org.joda.time.DateTime;

/** The key of the newest-first folder order: the last modification date, the earliest when missing. */
public final class FolderModifiedKey implements Function<Folder, Comparable> {

    public final int kind;

    public FolderModifiedKey(int kind) {
        this.kind = kind;
    }

    @Override
    public Comparable apply(Folder folder) {
        DateTime modified = folder.getLastModifiedDateUtc();
        return modified == null ? new DateTime(0L) : modified;
    }
}
