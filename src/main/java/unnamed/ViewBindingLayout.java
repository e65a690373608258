/*
 * Holds the views of one inflated notes field so callers reach them as typed public fields instead
 * of repeated lookups; the constructor only stores views already found, and getRoot hands back the
 * outer LinearLayout.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalmetix.android.ui.base.icon.HistoryIconView;

/** View binding of the notes field (view_note): history icon, label, icons row and input. */
public final class ViewBindingLayout implements ViewBinding {
    private final LinearLayout root;
    public final HistoryIconView historyIcon;
    public final TextView labelView;
    public final LinearLayout iconsLayout;
    public final EditText inputView;

    public ViewBindingLayout(LinearLayout root, HistoryIconView historyIcon, TextView labelView, LinearLayout iconsLayout, EditText inputView) {
        this.root = root;
        this.historyIcon = historyIcon;
        this.labelView = labelView;
        this.iconsLayout = iconsLayout;
        this.inputView = inputView;
    }

    @Override
    public View getRoot() {
        // Returns the LinearLayout passed as root, which ViewBinding users attach or show as the
        // layout's top view.
        return root;
    }
}
