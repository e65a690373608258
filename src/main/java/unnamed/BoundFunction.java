package unnamed;

import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.ui.securebrowser.view.SaveLoginView;

import io.reactivex.functions.Function;

/**
 * A step of a database stream over a captured value. Kind 5: the secure browser's save-login
 * prompt was confirmed: a website item is made from it (name, page address, username, password,
 * chosen folder) in the open database.
 */
public final class BoundFunction implements Function<SecureDatabaseHelper, Object> {
    public final Object captured;
    public final int kind;

    public BoundFunction(Object captured, int kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Object apply(SecureDatabaseHelper helper) throws Exception {
        SaveLoginView.SaveLoginEvent event = (SaveLoginView.SaveLoginEvent) captured;
        return new SecureItemBll(helper).createWebsiteItem(event.name, event.url, event.username, event.password, null, event.folder);
    }
}
