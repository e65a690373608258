package unnamed;

import com.dalmetix.android.database.bll.SecureItemBll;

import io.reactivex.functions.Function;

/**
 * Search steps on the open secure database, picked by kind: 2 finds the items matching text.
 */
public final class QueryMapper implements Function<Object, Object> {
    public final String text;
    public final int kind;

    public QueryMapper(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object apply(Object helper) throws Exception {
        switch (kind) {
            case 2:
                return new SecureItemBll((SecureDatabaseHelper) helper).search(text);
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
