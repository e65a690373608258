package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;

import java.util.Set;

/**
 * Which rows of a swipe list are open: one (Single, openPosition) or several (Multiple,
 * openPositions). SwipeItemManager attaches it to each row's SwipeLayout.
 */
public abstract class SwipeManagerBase {
    public Attributes.Mode mode;
    public int openPosition;
    public Set<Integer> openPositions;
    public Set<SwipeLayout> shownLayouts;
    public RecyclerView.Adapter adapter;

    public final boolean isOpen(int position) {
        return mode == Attributes.Mode.Multiple ? openPositions.contains(position) : openPosition == position;
    }

    public final void closeAllExcept(SwipeLayout layout) {
        for (SwipeLayout shown : shownLayouts) {
            if (shown != layout) {
                shown.close();
            }
        }
    }

    /** Closes every row. */
    public final void reset() {
        openPositions.clear();
        openPosition = -1;
        for (SwipeLayout shown : shownLayouts) {
            shown.close();
        }
    }
}
