package unnamed;

import androidx.core.util.Pair;

import com.dalmetix.android.database.beans.SecureItemStats;
import com.dalmetix.android.ui.securityscore.adapter.ScorePasswordItem;

import io.reactivex.functions.Function;

/**
 * A request about items, the kind picking which: 0 fills the secure browser's page with the
 * loaded items (bridge: the page's SecureBrowserJsBridge; includeExtra: whether the form's extra
 * data goes along); 1 marks a security score row's password as ignored or not (bridge: the row;
 * includeExtra: the new state), saved in the open database and handed on as (stats, state).
 */
public final class FormFillRequest implements Function<SecureDatabaseHelper, Object> {
    public final int kind;
    public final Object bridge;
    public final boolean includeExtra;

    public FormFillRequest(int kind, Object bridge, boolean includeExtra) {
        this.kind = kind;
        this.bridge = bridge;
        this.includeExtra = includeExtra;
    }

    @Override
    public Object apply(SecureDatabaseHelper helper) throws Exception {
        SecureItemStats stats = ((ScorePasswordItem) bridge).item;
        stats.setIgnore(includeExtra);
        helper.getDao(SecureItemStats.class).update(stats);
        return new Pair<>(stats, includeExtra);
    }
}
