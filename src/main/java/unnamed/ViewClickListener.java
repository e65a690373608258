package unnamed;

import android.view.View;

import com.dalmetix.android.ui.securebrowser.view.UpdateExistingAccountPasswordView;
import com.dalmetix.android.widget.IdentitySecureItemView;

/** Buttons bound in _ViewBinding files: kind 4 clears an identity's item, kind 25 updates the existing account's password. */
public final class ViewClickListener extends DebouncedClickListener {
    public final Object target;
    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onDebouncedClick(View clicked) {
        if (kind == 4) {
            ((IdentitySecureItemView) target).onClickClear();
        } else {
            ((UpdateExistingAccountPasswordView) target).onUpdatePasswordClick();
        }
    }
}
