package unnamed;

import com.dalmetix.android.database.beans.Tag;
import com.dalmetix.android.v6.mapper.V6SyncMapper;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

/**
 * Tag changes of the tag manager on the open database, picked by kind: 1 stores a renamed tag,
 * 2 deletes a tag with its links to items; either way the v6 vault is told.
 */
public final class TagFunction implements Function<Object, Flowable<Object>> {
    public final Tag tag;
    public final int kind;

    public TagFunction(Tag tag, int kind) {
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public Flowable<Object> apply(Object helper) throws Exception {
        TagDeleter tags = new TagDeleter((DatabaseHelper) helper);
        switch (kind) {
            case 1:
                tag.setLastModifiedDateNow();
                tags.update(tag);
                break;
            case 2:
                tags.delete(tag);
                // The v6 vault gets it as deleted, not as a tag to keep.
                tag.setActive(false);
                tag.setLastModifiedDateNow();
                break;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
        V6SyncMapper.syncTag(tag);
        return Flowable.just((Object) tag);
    }
}
