package unnamed;

import android.app.Activity;

/**
 * What happens once the user confirms discarding the changes: caseId 13 leaves the screen
 * (WrappedFragmentActivity asked before going back).
 */
public final class DiscardListener implements DialogCallback {
    public final Object target;
    public final int caseId;

    public DiscardListener(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onConfirm() {
        ((Activity) target).finish();
    }
}
