/*
 * Click handler for the icons of an AppPasswordGeneratorEditText, with one instance per icon told
 * apart by index.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.dalmetix.android.ui.securebrowser.view.AppPasswordGeneratorEditText;

/** The icons of a password box: index 0 shows or hides the password, 1 asks for a new one. */
public final class PasswordBoxClickListener implements View.OnClickListener {
    public final AppPasswordGeneratorEditText view;
    public final int index;

    public PasswordBoxClickListener(AppPasswordGeneratorEditText view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void onClick(View clicked) {
        // Index 0 toggles visibility; any other index asks for a new password.
        if (index == 0) {
            EditText editText = (EditText) view.binding.textView;
            boolean hidden = editText.getTransformationMethod() instanceof PasswordTransformationMethod;
            // A null transformation shows the plain text; a fresh PasswordTransformationMethod
            // masks it again.
            editText.setTransformationMethod(hidden ? null : new PasswordTransformationMethod());
            // Puts the cursor back at the end of the text after the transformation is swapped.
            editText.setSelection(editText.length());
        } else if (view.refreshPasswordListener != null) {
            view.refreshPasswordListener.onRefresh();
        }
    }
}
