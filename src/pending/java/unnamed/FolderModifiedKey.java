package unnamed;

import com.dalmetix.android.database.beans.Folder;
import com.google.common.base.Function;

import org.joda.time.DateTime;

/** A folder's last change, the key of the "last modified" ordering (kind 7); never changed sorts first. */
public final class FolderModifiedKey implements Function<Folder, Comparable> {
    private final int kind;

    public FolderModifiedKey(int kind) {
        this.kind = kind;
    }

    @Override
    public Comparable apply(Folder folder) {
        DateTime modified = folder.getLastModifiedDate();
        return modified != null ? modified : new DateTime(0L);
    }
}
