package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a labelled row: its root and the views inside it. The short form holds one input
 * (input, also named inputView and content); the long form holds the one-time-code row (an action
 * icon, the countdown circle, the code text and the row layout). kind tells the rows apart.
 */
public final class LabeledFieldBinding implements ViewBinding {
    public final View root;
    public final View input;
    public final View inputView;
    public final View content;
    public final View actionView;
    public final View counterView;
    public final View textView;
    public final View layoutView;
    public final int kind;

    public LabeledFieldBinding(View root, View input, int kind) {
        this.root = root;
        this.input = input;
        this.inputView = input;
        this.content = input;
        this.actionView = null;
        this.counterView = null;
        this.textView = null;
        this.layoutView = root;
        this.kind = kind;
    }

    public LabeledFieldBinding(View root, View actionView, View counterView, View textView, View layoutView, int kind) {
        this.root = root;
        this.input = textView;
        this.inputView = textView;
        this.content = textView;
        this.actionView = actionView;
        this.counterView = counterView;
        this.textView = textView;
        this.layoutView = layoutView;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
