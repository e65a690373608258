/*
 * Drives a swipe-dismiss settle animation one frame at a time and, once settling stops, can report
 * the view as dismissed.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SettleRunnable implements Runnable {
    public final View view;
    public final boolean dismiss;
    public final SwipeDismissBehavior behavior;

    public SettleRunnable(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
        this.dismiss = dismiss;
    }

    @Override
    public final void run() {
        // While continueSettling reports more motion, the runnable reposts itself for the next
        // animation frame. With no helper, or once settling ends, onDismiss runs only if dismissal
        // was requested and the behavior's listener field is set.
        ViewDragHelper dragHelper = this.behavior.a;
        if (dragHelper != null && dragHelper.continueSettling(true)) {
            ViewCompat.postOnAnimation(this.view, this);
        } else if (this.dismiss && this.behavior.c != null) {
            this.behavior.c.onDismiss(this.view);
        }

    }
}
