/*
 * Keeps a password box's text clear of the icons beside it: on each layout change of the icons
 * view, the text field's end padding is set to that view's new width.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.dalmetix.android.ui.securebrowser.view.AppPasswordGeneratorEditText;

/** Keeps a password box's text clear of its icons: the end padding follows the icons' width. */
public final class ViewLayoutChangeListener implements View.OnLayoutChangeListener {
    public final AppPasswordGeneratorEditText view;
    public final int kind;

    public ViewLayoutChangeListener(AppPasswordGeneratorEditText view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View icons, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        EditText editText = (EditText) view.binding.textView;
        // The width comes from the new bounds; left 400 and right 520 give 120 px of end padding.
        int width = right - left;
        if (editText.getPaddingEnd() != width) {
            editText.setPaddingRelative(editText.getPaddingStart(), editText.getPaddingTop(), width, editText.getPaddingBottom());
        }
    }
}
