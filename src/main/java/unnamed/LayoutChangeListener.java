/*
 * Runs on each layout of the icons view and sets the notes EditText's end padding to the icons'
 * new width, keeping the other three paddings.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.dalmetix.android.widget.AppNotesView;

/** Keeps the notes field's text clear of its icons: the end padding follows the icons' width. */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final AppNotesView view;
    public final int kind;

    public LayoutChangeListener(AppNotesView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View icons, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The cast throws if the binding's inputView is not an EditText.
        EditText editText = (EditText) view.binding.inputView;
        // Taken from the new bounds: left 900 and right 1020 give 120 pixels.
        int width = right - left;
        if (editText.getPaddingEnd() != width) {
            editText.setPaddingRelative(editText.getPaddingStart(), editText.getPaddingTop(), width, editText.getPaddingBottom());
        }
    }
}
