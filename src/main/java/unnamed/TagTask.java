package unnamed;

import com.dalmetix.android.database.beans.Tag;
import com.dalmetix.android.v6.mapper.V6SyncMapper;

import io.reactivex.functions.Function;

/**
 * Tag work on the open secure database, picked by kind: 0 stores a new tag and hands it on to the
 * v6 vault.
 */
public final class TagTask implements Function<Object, Object> {
    public final Tag tag;
    public final int kind;

    public TagTask(Tag tag, int kind) {
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public Object apply(Object helper) throws Exception {
        switch (kind) {
            case 0:
                ((SecureDatabaseHelper) helper).getDao(Tag.class).create(tag);
                V6SyncMapper.syncTag(tag);
                return tag;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
