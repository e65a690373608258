package unnamed;

import android.view.View;

import com.dalmetix.android.ui.accessibility.SetupAccessibilityActivity;
import com.dalmetix.android.ui.auth.activity.SignUpSuccessfulActivity;
import com.dalmetix.android.ui.auth.activity.VerificationActivity;

/**
 * Button clicks bound in activity view bindings, by case: 15 the accessibility setup's next, 19
 * the sign-up success screen's continue, 26 the email verification's next.
 */
public final class ActivityClickListener extends DebouncedClickListener {
    public final Object target;
    public final int action;

    public ActivityClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onDebouncedClick(View view) {
        switch (this.action) {
            case 15:
                ((SetupAccessibilityActivity) this.target).onClickNext();
                return;
            case 19:
                ((SignUpSuccessfulActivity) this.target).onClickButtonContinue();
                return;
            default:
                ((VerificationActivity) this.target).onClickButtonNext();
                return;
        }
    }
}
