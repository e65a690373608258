package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.dalmetix.android.ui.secure_item.view.ViewSecureItemWebsiteFragment;
import com.dalmetix.android.widget.AppLabelInputLayout;

/**
 * Runs until the shown one-time code changes (the next full or half minute), then shows the new
 * code and starts again; a failure to make the code hides the code row.
 */
public final class TotpCountDownTimer extends CountDownTimer {
    public final ViewSecureItemWebsiteFragment fragment;

    public TotpCountDownTimer(ViewSecureItemWebsiteFragment fragment, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        try {
            fragment.startTotpTimer();
        } catch (Exception e) {
            ErrorLogger.log(e);
            if (fragment.getBinding() != null) {
                ((AppLabelInputLayout) fragment.getBinding().twoFa.layoutView).setVisibility(View.GONE);
            }
        }
    }
}
