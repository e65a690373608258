package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a row holding a text and an action icon beside it; kind tells the rows apart.
 */
public final class TextWithIconBinding implements ViewBinding {
    public final View root;
    public final View textView;
    public final View iconView;
    public final int kind;

    public TextWithIconBinding(View root, View textView, View iconView, int kind) {
        this.root = root;
        this.textView = textView;
        this.iconView = iconView;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
