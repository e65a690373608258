package unnamed;

import com.daimajia.swipe.SwipeLayout;

/**
 * On each layout pass puts a row's SwipeLayout back in the state its manager remembers for the
 * row's position.
 */
public final class SwipeCallbackOpen implements SwipeLayout.OnLayout {
    public final SwipeManagerBase manager;
    public int position;

    public SwipeCallbackOpen(SwipeManagerBase manager, int position) {
        this.manager = manager;
        this.position = position;
    }

    @Override
    public void onLayout(SwipeLayout layout) {
        if (manager.isOpen(position)) {
            layout.open(false, false);
        } else {
            layout.close(false, false);
        }
    }
}
