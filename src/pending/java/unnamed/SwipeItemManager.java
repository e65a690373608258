package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;

import java.util.HashSet;

/**
 * Tracks the swipe layouts of an adapter's rows. It starts in Single mode, and openPosition -1
 * means no row is open.
 */
public final class SwipeItemManager extends SwipeManagerBase {
    public SwipeItemManager(RecyclerView.Adapter adapter) {
        this.mode = Attributes.Mode.Single;
        this.openPosition = -1;
        this.openPositions = new HashSet<>();
        this.shownLayouts = new HashSet<>();
        this.adapter = adapter;
    }

    public final void bindSwipe(int position, View view) {
        RecyclerView.Adapter adapter = this.adapter;
        // Without an adapter the id is -1, so findViewById finds nothing and the call throws.
        int layoutId = adapter != null ? ((SwipeAdapterHost) adapter).getSwipeLayoutId(position) : -1;
        SwipeCallbackOpen swipeCallbackOpen = new SwipeCallbackOpen(this, position);
        SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(layoutId);
        if (swipeLayout == null) {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }
        // The listeners are attached once per layout and kept in its tag; later binds only move them to the new position.
        HandlerPair handlers = (HandlerPair) swipeLayout.getTag(layoutId);
        if (handlers == null) {
            SwipeCallbackClose swipeCallbackClose = new SwipeCallbackClose(this, position);
            swipeLayout.addSwipeListener(swipeCallbackClose);
            swipeLayout.addOnLayoutListener(swipeCallbackOpen);
            HandlerPair newHandlers = new HandlerPair();
            newHandlers.secondHandler = swipeCallbackClose;
            newHandlers.firstHandler = swipeCallbackOpen;
            swipeLayout.setTag(layoutId, newHandlers);
            // Each layout is added to shownLayouts only once, on its first bind.
            this.shownLayouts.add(swipeLayout);
            return;
        }
        // A recycled layout keeps its callbacks. Only their position changes, so they report the
        // row now shown.
        handlers.secondHandler.position = position;
        handlers.firstHandler.position = position;
    }

    /** Binds a row's swipe layout (bindSwipe). */
    public final void bind(int position, View view) {
        bindSwipe(position, view);
    }
}
