package unnamed;

import com.dalmetix.android.database.beans.Tag;

/**
 * Told when the user deletes a tag from a tag row.
 */
public interface OnDeleteTagListener {
    void onDeleteTag(Tag tag);
}
