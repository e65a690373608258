/*
 * Routes a list click to one of three owners held as target, chosen by type: 0 is an
 * ItemBottomSheet, 1 is an ExpandableGridView, and any other value is a
 * MaterialAutoCompleteTextView. Each branch casts target to its owner, turns the raw position into
 * the position and id that owner's listener expects, and calls that listener. The bottom sheet and
 * the dropdown popup are dismissed afterward whether or not a listener ran.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.util.Pair;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import de.mrapp.android.bottomsheet.model.Divider;
import de.mrapp.android.bottomsheet.view.DraggableView;
import de.mrapp.android.util.view.ExpandableGridView;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    /**
     * Must match the concrete class of target, since each branch casts without checking.
     */
    public final int type;
    public final KeyEvent.Callback target;

    public ItemClickDispatcher(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.target = callback;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        KeyEvent.Callback callback = this.target;
        switch (this.type) {
            case 0:
                ItemBottomSheet sheet = (ItemBottomSheet) callback;
                if (sheet.itemClickListener != null) {
                    DraggableView draggableView = sheet.rootView;
                    DragState dragState = draggableView.e;
                    // Clicks are passed on only when the sheet is idle or not active and no
                    // animation is running; in every case the sheet still closes.
                    if ((dragState.idle || !dragState.active) && draggableView.getAnimation() == null) {
                        int position = i;
                        // For example, with 3 columns, a Divider at 0, null slots at 1 and 2 and
                        // an item at 3, a click at 3 gives position 1: each null takes one away,
                        // and the column-0 Divider is kept.
                        if (sheet.adapter.dividerCount > 0) {
                            // Empty slots and dividers past the first column do not count as items.
                            for (int i3 = i; i3 >= 0; i3--) {
                                if (sheet.adapter.getItem(i3) == null) {
                                    position--;
                                } else if ((sheet.adapter.getItem(i3) instanceof Divider) && i3 % sheet.adapter.columnCount > 0) {
                                    position--;
                                }
                            }
                        }
                        // The id comes from the item at the raw index i, not from the adjusted
                        // position.
                        sheet.itemClickListener.onItemClick(adapterView, view, position, sheet.adapter.getItem(i).getId());
                    }
                }
                sheet.dismiss();
                return;
            case 1:
                ExpandableGridView expandableGridView = (ExpandableGridView) callback;
                int itemPosition = i - expandableGridView.c.size();
                int flag = ExpandableGridView.j;
                // The pair returned by g is read as group and child indices for the click index
                // minus the size of c.
                Pair<Integer, Integer> pair = expandableGridView.g(itemPosition);
                int groupIndex = ((Integer) pair.first).intValue();
                int childIndex = ((Integer) pair.second).intValue();
                // A child gives i(group, child). A group alone puts the group, with its sign bit
                // cleared, in the high 32 bits, so group 3 gives 3 << 32 = 12884901888. When
                // neither applies, the id is i(Integer.MAX_VALUE, raw position).
                long packedId = childIndex != -1 ? ExpandableGridView.i(groupIndex, childIndex) : groupIndex != -1 ? ((long) (groupIndex & Integer.MAX_VALUE)) << 32 : ExpandableGridView.i(Integer.MAX_VALUE, i);
                int adjustedPosition = ExpandableGridView.e(expandableGridView, i);
                AdapterView.OnItemClickListener onItemClickListener = expandableGridView.g;
                if (onItemClickListener != null) {
                    // The listener receives the grid itself as the AdapterView and the position
                    // returned by e.
                    onItemClickListener.onItemClick(expandableGridView, view, adjustedPosition, packedId);
                }
                return;
            default:
                MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) callback;
                // A negative i means the click came without a row index, so the popup's current
                // selection is used instead of adapter.getItem(i).
                MaterialAutoCompleteTextView.a(materialAutoCompleteTextView, i < 0 ? materialAutoCompleteTextView.a.getSelectedItem() : materialAutoCompleteTextView.getAdapter().getItem(i));
                AdapterView.OnItemClickListener onItemClickListener2 = materialAutoCompleteTextView.getOnItemClickListener();
                ListPopupWindow listPopupWindow = materialAutoCompleteTextView.a;
                if (onItemClickListener2 != null) {
                    // A missing view or index is filled from the popup's selection, together with
                    // its id, so the listener sees one consistent position.
                    if (view == null || i < 0) {
                        view = listPopupWindow.getSelectedView();
                        i = listPopupWindow.getSelectedItemPosition();
                        j = listPopupWindow.getSelectedItemId();
                    }
                    onItemClickListener2.onItemClick(listPopupWindow.getListView(), view, i, j);
                }
                // The popup is dismissed even when no listener is set.
                listPopupWindow.dismiss();
                return;
        }
    }
}
