package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.dalmetix.android.store.MemoryStore;

/**
 * Whether a user is signed in on this device: an account's email and database key are in memory
 * and its secure database exists.
 */
public final class AccountUtils {
    private AccountUtils() {
    }

    public static boolean isLoggedIn(Context context) {
        MemoryStore store = MemoryStore.INSTANCE;
        return store.DATABASE_KEY != null && !TextUtils.isEmpty(store.EMAIL) && !"defaults@local.install".equals(store.EMAIL)
                && SecureDatabaseHelper.getDatabaseFile(context).exists();
    }
}
