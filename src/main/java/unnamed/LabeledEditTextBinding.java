package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a labelled row holding one text input (the name and one-time-code rows of the
 * website editor); kind tells the rows apart.
 */
public final class LabeledEditTextBinding implements ViewBinding {
    public final View root;
    public final EditText input;
    public final int kind;

    public LabeledEditTextBinding(View root, EditText input, int kind) {
        this.root = root;
        this.input = input;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
