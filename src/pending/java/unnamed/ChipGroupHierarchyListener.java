/*
 * Watches a ChipGroup's children so that selection state in chipGroup.j tracks its chips, then
 * forwards each event to an optional extra listener. An added Chip is given an id if needed,
 * registered by id, recorded if already checked, and given a check-change listener. On removal
 * these steps are undone.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final ChipGroup chipGroup;
    public ViewGroup.OnHierarchyChangeListener listener;

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        ChipGroup chipGroup = this.chipGroup;
        if (parent == chipGroup && (child instanceof Chip)) {
            // -1 is View.NO_ID; a generated id is needed because chips are stored by id.
            if (child.getId() == -1) {
                child.setId(ViewCompat.generateViewId());
            }
            ChipSelectionManager selectionManager = chipGroup.j;
            Chip chip = (Chip) child;
            selectionManager.viewsById.put(chip.getId(), chip);
            // A chip that is already checked when added goes through checkChip, so it is recorded
            // as checked.
            if (chip.isChecked()) {
                selectionManager.checkChip(chip);
            }
            chip.setInternalOnCheckedChangeListener(new BottomSheetWrapper(selectionManager));
        }
        // Non-chip children and other parents skip the bookkeeping but still reach the forwarded
        // listener.
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.listener;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        ChipGroup chipGroup = this.chipGroup;
        if (parent == chipGroup && (child instanceof Chip)) {
            ChipSelectionManager selectionManager = chipGroup.j;
            Chip chip = (Chip) child;
            selectionManager.getClass();
            // The internal listener is cleared before the id is dropped from viewsById and
            // checkedIds, so a removed chip no longer reports check changes.
            chip.setInternalOnCheckedChangeListener(null);
            selectionManager.viewsById.remove(Integer.valueOf(chip.getId()));
            selectionManager.checkedIds.remove(chip.getId());
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.listener;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(parent, child);
        }
    }
}
