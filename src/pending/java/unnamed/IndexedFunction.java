package unnamed;

import com.dalmetix.android.database.beans.History;
import com.dalmetix.android.ui.history.HistoryListItem;

/**
 * The history lists' small functions, picked by kind: 8 gives an entry's creation date (the key
 * the lists sort by) and 9 makes the list row of an entry.
 */
public final class IndexedFunction implements com.google.common.base.Function, io.reactivex.functions.Function {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 8:
                return ((History) input).getCreatedDate();
            case 9:
                return new HistoryListItem((History) input);
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
