package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a row holding one view (child); kind tells the rows apart.
 */
public final class SingleChildBinding implements ViewBinding {
    public final View root;
    public final View child;
    public final int kind;

    public SingleChildBinding(View root, View child, int kind) {
        this.root = root;
        this.child = child;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
