package unnamed;

import com.dalmetix.android.widget.PasswordGeneratorView;

/** The password generator view's refresh: a new password as long as the current one (kind 24). */
public final class RefreshPasswordListener implements RefreshListener {
    public final Object target;
    public final int kind;

    public RefreshPasswordListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        PasswordGeneratorView view = (PasswordGeneratorView) target;
        int length = view.passwordField.length();
        view.generatePassword(length > 0 ? length : 16);
    }
}
