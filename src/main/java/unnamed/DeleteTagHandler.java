package unnamed;

import com.dalmetix.android.database.beans.Tag;
import com.dalmetix.android.ui.tag.view.TagLayout;

import java.util.ArrayList;

/**
 * A tag deleted from an item editor's tag row (kind 4) leaves the row; the row then holds the
 * item's chosen tags.
 */
public final class DeleteTagHandler implements OnDeleteTagListener {
    public final TagLayout layout;
    public final int kind;

    public DeleteTagHandler(TagLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void onDeleteTag(Tag tag) {
        ArrayList<Tag> remaining = new ArrayList<>(layout.tags);
        remaining.remove(tag);
        layout.setTags(remaining);
        layout.tagsChosen = true;
    }
}
