package unnamed;

import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.ui.profile.Profiles;

import java.util.concurrent.Callable;

/**
 * Counts made off the main thread, picked by kind: 6 is the number of personal info items of the
 * current profile.
 */
public final class LoadCallable implements Callable<Object> {
    public final int kind;

    public LoadCallable(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        switch (kind) {
            case 6:
                return new SecureItemBll(SecureDatabaseHelper.getInstance()).countByProfileAndType(Profiles.INSTANCE.getCurrentProfile(), ItemType.PersonalInfo);
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
