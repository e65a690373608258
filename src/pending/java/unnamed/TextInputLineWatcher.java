/*
 * Watches an EditText inside a TextInputLayout. After each edit it asks the layout to refresh its
 * state and, when the layout's p and y flags are set, to handle the new text. It also tracks the
 * line count, and when lines are removed it resets the field's minimum height to the layout's F2
 * value.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.core.view.ViewCompat;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputLineWatcher implements TextWatcher
{

    public final TextInputLayout inputLayout;
    public final EditText editText;
    /**
     * Starts from the field's line count at construction and is updated after each change that
     * alters it.
     */
    public int lastLineCount;

    public TextInputLineWatcher(final TextInputLayout inputLayout, final EditText editText) {
        super();
        this.inputLayout = inputLayout;
        this.editText = editText;
        this.lastLineCount = this.editText.getLineCount();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        final TextInputLayout inputLayout = this.inputLayout;
        inputLayout.x(inputLayout.M2 ^ true, false);
        if (this.inputLayout.p) {
            this.inputLayout.q(s);
        }
        if (this.inputLayout.y) {
            this.inputLayout.y(s);
        }
        final int lineCount = this.editText.getLineCount();
        // Only a drop in lines resets the height. Going from 3 lines to 2 restores F2 if the
        // height differs, while growing from 2 to 3 just records 3.
        if (lineCount != this.lastLineCount) {
            // Restore the original minimum height once lines are removed
            if (lineCount < this.lastLineCount && ViewCompat.getMinimumHeight(this.editText) != this.inputLayout.F2) {
                this.editText.setMinimumHeight(this.inputLayout.F2);
            }
            this.lastLineCount = lineCount;
        }
    }
}
