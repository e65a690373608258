/*
 * Adds collection-item details to the accessibility info of each button in a Material toggle
 * group, so a screen reader can announce the button's position.
 */
package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ToggleGroupAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final MaterialButtonToggleGroup toggleGroup;

    public ToggleGroupAccessibilityDelegate(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this.toggleGroup = materialButtonToggleGroup;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        MaterialButtonToggleGroup group = this.toggleGroup;
        // Index of the view among the counted child buttons, or -1 when it is not one of the children
        int index = -1;
        if (view instanceof MaterialButton) {
            int position = 0;
            // Stops at the view's own slot and counts only earlier children that are
            // MaterialButtons for which group.c returns true. For example, children B0 (c true),
            // B1 (c false) and B2 give B2 the index 1.
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) == view) {
                    index = position;
                    break;
                }
                if (group.getChildAt(i) instanceof MaterialButton && group.c(i)) {
                    position++;
                }
            }
        }

        // Reports row 0 with spans of 1, the computed index as the column, false for heading, and
        // the button's q value as the last argument.
        accessibilityNodeInfoCompat.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(0, 1, index, 1, false, ((MaterialButton)view).q));
    }
}
