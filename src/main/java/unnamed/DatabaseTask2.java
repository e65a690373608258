/*
 * Runs one of four database jobs, chosen by taskType, on the object passed to apply. Each job uses
 * argument as the id, URL or password it needs, and getInterpolation reads the same argument as an
 * easing curve. Three of the jobs return failures as Result2 errors, while the identity lookup
 * throws instead.
 */
package unnamed;

import android.util.Pair;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.motion.utils.Easing;

import com.google.common.base.Optional;
import com.j256.ormlite.cipher.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.DatabaseHelperNonSecure;
import com.dalmetix.android.database.beans.UserIdentity;
import com.dalmetix.android.database.bll.SecureItemBll;

import java.sql.SQLException;

public final class DatabaseTask2 implements ItemClickListener, Interpolator {

    public final int taskType;
    public final String argument;

    public DatabaseTask2(String argument, int taskType) {
        this.taskType = taskType;
        this.argument = argument;
    }

    @Override
    public Object apply(Object param) {
        // param must be the type its case casts to, or a ClassCastException follows. Any taskType
        // other than 0 to 2 runs the country lookup.
        switch (taskType) {
            case 0: return taskUpdatePgPassword((SecureItemBll) param, argument);
            case 1: return taskGetIdentityBy((SecureDatabaseHelper) param, argument);
            case 2: return taskSearchRelatedAppsAndUrls((SecureItemBll) param, argument);
            default: return taskFindCountryById((DatabaseHelperNonSecure) param, argument);
        }
    }

    private static Object taskFindCountryById(DatabaseHelperNonSecure databaseHelper, String id) {
        try {
            // fromNullable turns a missing country into an absent Optional, so a success never
            // carries null.
            return Result2.just(Optional.fromNullable(new DalmeTixDao(databaseHelper, 0).findCountry(id)));
        } catch (DataException | SQLException e) {
            return Result2.error(e);
        }
    }

    private static Object taskGetIdentityBy(OrmLiteSqliteOpenHelper databaseHelper, String id) {
        try {
            Dao dao = databaseHelper.getDao(UserIdentity.class);
            UserIdentity userIdentity;
            try {
                QueryBuilder builder = dao.queryBuilder();
                builder.where().eq("id", id).and().eq("active", Boolean.TRUE);
                userIdentity = (UserIdentity) dao.queryForFirst(builder.prepare());
            } catch (SQLException e) {
                Logger2.log(e);
                userIdentity = null;
            }
            if (userIdentity == null) {
                throw new IllegalArgumentException("Could not find identity by id: " + id);
            }

            return userIdentity;
        } catch (SQLException e) {
            throw new IllegalStateException("Could not initialize database");
        }
    }

    private static Result2 taskSearchRelatedAppsAndUrls(SecureItemBll secureItemBll, String url) {
        try {
            return Result2.just(new Pair<>(url, secureItemBll.search(url)));
        } catch (Exception e) {
            return Result2.error(e);
        }
    }

    private static Object taskUpdatePgPassword(SecureItemBll databaseBll, String password) {
        try {
            databaseBll.updatePgPassword(password);
        } catch (Exception e) {
            return Result2.error(e);
        }
        // Success returns EmptyFlowable.INSTANCE rather than a Result2.
        return EmptyFlowable.INSTANCE;
    }

    @Override
    public float getInterpolation(float paramFloat) {
        // argument is read as an easing description, and the double result is narrowed to float.
        return (float) Easing.getInterpolator(argument).get(paramFloat);
    }
}
