package unnamed;

import com.dalmetix.android.database.exception.EmptyDbPasswordException;
import com.dalmetix.android.exception.WrongDbPasswordException;

/** Hands out the open v5 vault database of the signed-in account. */
public final class DatabaseHelperProvider {
    private DatabaseHelperProvider() {}

    public static SecureDatabaseHelper getHelper() throws EmptyDbPasswordException, WrongDbPasswordException {
        return SecureDatabaseHelper.getInstance();
    }
}
