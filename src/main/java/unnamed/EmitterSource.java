package unnamed;

import com.dalmetix.android.database.bll.SecureItemBll;

import java.util.concurrent.Callable;

/**
 * The start of a secure browser stream: the secure items of the open database (kind 6: the
 * generated password of the create-account popup is kept; kind 11: the items of the page).
 */
public final class EmitterSource implements Callable<SecureItemBll> {
    public final int kind;

    public EmitterSource(int kind) {
        this.kind = kind;
    }

    @Override
    public SecureItemBll call() throws Exception {
        return new SecureItemBll(SecureDatabaseHelper.getInstance());
    }
}
