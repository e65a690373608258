package unnamed;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.dalmetix.android.database.beans.SecureItem;

/**
 * A step of a database stream over a captured value. Kind 9: the captured website item was used
 * (filled into a page): its last access becomes now and its access count grows by one; the step
 * gives the rows changed.
 */
public final class CapturingLambda implements SingleArgFunction {
    public final Object captured;
    public final int kind;

    public CapturingLambda(Object captured, int kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object helper) {
        SecureItem item = (SecureItem) captured;
        try {
            Dao<SecureItem, String> dao = ((SecureDatabaseHelper) helper).getDao(SecureItem.class);
            UpdateBuilder<SecureItem, String> update = dao.updateBuilder();
            update.updateColumnValue("last_access", Clock.nowUtc().toString());
            update.updateColumnExpression("access_count", "access_count + 1");
            update.where().idEq(item.getId());
            return Result2.just(update.update());
        } catch (Exception e) {
            return Result2.error(e);
        }
    }
}
