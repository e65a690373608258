/*
 * Adjusts the accessibility node that a view reports, according to a fixed mode. Mode 1 marks the
 * node as not scrollable. Every other mode, 0 included, removes the node's collection info after
 * the default initialization.
 */
package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class ModeAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final int mode;

    public ModeAccessibilityDelegate(int mode) {
        this.mode = mode;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        switch (mode) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setCollectionInfo(null);
                break;
            case 1:
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setScrollable(false);
                break;
            // Same effect as case 0.
            default:
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setCollectionInfo(null);
        }
    }
}
