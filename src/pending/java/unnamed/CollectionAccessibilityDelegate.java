/*
 * Accessibility delegate that describes the RecyclerView as a one-column list whose row count is
 * the number of items of view type 0 or 1.
 */
package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

public final class CollectionAccessibilityDelegate extends RecyclerViewAccessibilityDelegate {
    public final ListHost adapter;

    public CollectionAccessibilityDelegate(ListHost host, RecyclerView recyclerView) {
        super(recyclerView);
        this.adapter = host;
    }

    @Override // androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate, androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        EntryAdapter entryAdapter = this.adapter.listAdapter;
        int count = 0;
        // only item view types 0 and 1 count as collection rows
        for (int position = 0; position < entryAdapter.host.listAdapter.items.size(); position++) {
            int itemViewType = entryAdapter.host.listAdapter.getItemViewType(position);
            if (itemViewType == 0 || itemViewType == 1) {
                count++;
            }
        }
        // Reports count rows, one column and no hierarchy.
        accessibilityNodeInfoCompat.setCollectionInfo(AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(count, 1, false));
    }
}
