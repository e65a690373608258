/*
 * Sends a debounced click on a recycle-bin header to one of three view-holder actions, chosen by
 * index.
 */
package unnamed;

import android.view.View;

import com.dalmetix.android.v6.ui.settings.recycle.item.RecycleBinHeaderItem$ViewHolder;

public final class RecycleBinHeaderClickListener extends DebouncedClickListener {

    public final int index;
    public final RecycleBinHeaderItem$ViewHolder viewHolder;

    public RecycleBinHeaderClickListener(RecycleBinHeaderItem$ViewHolder viewHolder, int index) {
        this.index = index;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // Indexes 0 and 3 call onNameClick, 1 and 4 call onDateClick, and 2 or any other value
        // calls onTypeClick.
        switch (index) {
            case 0:
                viewHolder.onNameClick();
                break;
            case 1:
                viewHolder.onDateClick();
                break;
            case 2:
                viewHolder.onTypeClick();
                break;
            case 3:
                viewHolder.onNameClick();
                break;
            case 4:
                viewHolder.onDateClick();
                break;
            default:
                viewHolder.onTypeClick();
                break;
        }
    }
}
