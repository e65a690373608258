/*
 * Counts rapid clicks and acts on the fifth. The action depends on the mode: mode 0 reveals a
 * security score item's fragment, and any other mode shows a short toast and posts a deferred
 * action.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.securityscore.adapter.SecurityScoreItem;

/**
 * Runs an action once five clicks arrive, each within 300 ms of the previous one.
 */
public final class MultiTapClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public long lastClickTime;
    public int clickCount;

    public MultiTapClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
        this.lastClickTime = 0L;
        this.clickCount = 0;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object target = this.target;
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - this.lastClickTime;
        // Each gap is measured from the previous click. For example, clicks at 0, 200, 450, 700
        // and 950 ms after a long pause give counts 1 to 5, and the action fires on the last one.
        if (elapsed < 300) {
            int count = this.clickCount + 1;
            this.clickCount = count;
            // The action fires only when the count equals 5 exactly. A sixth quick click makes it
            // 6, and the action does not fire again until a slow click resets the run.
            if (count == 5) {
                switch (mode) {
                    case 0:
                        ((SecurityScoreItem) ((PathSink) target).item).fragment.setRevealed(true);
                        break;
                    default:
                        Fragment settingsFragment = (SettingsFragment) target;
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(settingsFragment.requireContext(), settingsFragment.requireContext().getString(R.string.SendingLogs), 0).show();
                        // DeferredAction runs one second later on the main thread.
                        new Handler(Looper.getMainLooper()).postDelayed(new DeferredAction(2), 1000L);
                        break;
                }
            }
        } else {
            // A slow click is counted as the first click of a new run, not as zero.
            this.clickCount = 1;
        }
        // The time is updated on every click, so the 300 ms window always starts from the latest
        // click.
        this.lastClickTime = currentTimeMillis;
    }
}
