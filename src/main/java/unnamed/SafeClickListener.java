package unnamed;

import android.view.View;

/** A click listener that ignores further clicks on the view until the current one has been handled (a double tap runs once). */
public abstract class SafeClickListener implements View.OnClickListener {
    private boolean enabled = true;

    @Override
    public final void onClick(View view) {
        if (!enabled) {
            return;
        }
        enabled = false;
        view.post(() -> enabled = true);
        onSafeClick();
    }

    public abstract void onSafeClick();
}
