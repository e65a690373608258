package unnamed;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

/**
 * The encrypted vault database ({@link SecureDatabaseHelper} extends this class) under the name
 * the policies take it by; getInstance() is DatabaseHelper's.
 */
public abstract class DatabaseProvider extends DatabaseHelper {
    protected DatabaseProvider(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
    }

    /** The open database once there is one (nothing while the key is missing or wrong). */
    public static Maybe<SecureDatabaseHelper> observeHelper() {
        return SecureDatabaseHelper.observeInstance();
    }

    /** Runs the block over this database and gives back what it returns. */
    public <R> R withDatabase(Function<? super DatabaseProvider, R> block) throws Exception {
        return block.apply(this);
    }
}
