/*
 * Runnable that, when run, has the stored BottomSheetBehavior start settling the stored view
 * toward settleState; all three values are fixed at construction, so the task can be posted to run
 * later.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SettleRunnable2 implements Runnable {
    public final BottomSheetBehavior behavior;
    public final View view;
    public final int settleState;

    public SettleRunnable2(BottomSheetBehavior behavior, View view, int settleState) {
        this.behavior = behavior;
        this.view = view;
        this.settleState = settleState;
    }

    @Override
    public final void run() {
        int ignored = BottomSheetBehavior.s2;
        behavior.startSettling(view, this.settleState, false);
    }
}
