package unnamed;

import android.view.View;

import com.dalmetix.android.ui.auth.activity.SignUpPasswordActivity;
import com.dalmetix.android.ui.auth.activity.SignUpPasswordConfirmActivity;

/**
 * Click handler shared by the two password steps of sign up: 17 is the password screen's next
 * button, 18 the confirm screen's sign-up button.
 */
public final class SignUpPasswordClickListener extends DebouncedClickListener {
    public final int action;
    public final Object target;

    public SignUpPasswordClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onDebouncedClick(View view) {
        switch (this.action) {
            case 17:
                ((SignUpPasswordActivity) this.target).onClickButtonNext();
                return;
            default:
                ((SignUpPasswordConfirmActivity) this.target).onClickButtonSignUp();
                return;
        }
    }
}
