package unnamed;

import com.dalmetix.android.database.bll.KeyValueStore;

import io.reactivex.functions.Function;

/**
 * Maps in the getting-started stream, by case; 0 reads the checklist (SetupProgress) from the
 * key-value store.
 */
public final class ProgressMapper implements Function<Object, Object> {
    public final int kind;

    public ProgressMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) throws Exception {
        return ((KeyValueStore) value).getSetupProgress();
    }
}
