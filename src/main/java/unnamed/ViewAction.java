package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;


/**
 * Runnable whose kind picks the action. Kind zero asks the view to lay itself out again. Any other
 * kind gets the input method manager from the view's context and asks it to show the soft keyboard
 * for that view.
 */
public final class ViewAction implements Runnable {
    public final int kind;
    public final View view;

    public ViewAction(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        View view = this.view;
        switch (kind) {
            case 0:
                view.requestLayout();
                break;
            default:
                ContextCompat.getSystemService(
                        view.getContext(), InputMethodManager.class)
                        .showSoftInput(view, 1);
        }
    }
}
