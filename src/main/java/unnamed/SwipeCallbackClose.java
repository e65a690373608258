/*
 * Swipe listener for one row that keeps the shared manager's open-row state in step with that
 * row's SwipeLayout: Multiple mode tracks a set of open positions, while any other mode keeps a
 * single openPosition.
 */
package unnamed;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;

/**
 * Records in the manager which rows the user opened and closed; in Single mode opening one row
 * closes the others.
 */
public final class SwipeCallbackClose implements SwipeLayout.SwipeListener {
    public final SwipeManagerBase manager;
    public int position;

    public SwipeCallbackClose(SwipeManagerBase manager, int position) {
        this.manager = manager;
        this.position = position;
    }

    @Override
    public void onStartOpen(SwipeLayout layout) {
        if (manager.mode == Attributes.Mode.Single) {
            // Other shown rows start closing while this one is still opening, before onOpen
            // records it.
            manager.closeAllExcept(layout);
        }
    }

    @Override
    public void onOpen(SwipeLayout layout) {
        if (manager.mode == Attributes.Mode.Multiple) {
            manager.openPositions.add(position);
        } else {
            manager.closeAllExcept(layout);
            // Single mode remembers only the most recently opened row, because the other rows were
            // just closed above.
            manager.openPosition = position;
        }
    }

    @Override
    public void onStartClose(SwipeLayout layout) {
    }

    @Override
    public void onClose(SwipeLayout layout) {
        if (manager.mode == Attributes.Mode.Multiple) {
            manager.openPositions.remove(position);
        } else {
            // -1 matches no row position, so isOpen then reports every row as closed.
            manager.openPosition = -1;
        }
    }

    @Override
    public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
    }

    @Override
    public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
    }
}
