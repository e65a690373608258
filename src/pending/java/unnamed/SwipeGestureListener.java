/*
 * Gesture listener bound to one swipe layout that reacts to single taps on it.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.daimajia.swipe.SwipeLayout;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final SwipeLayout layout;

    public SwipeGestureListener(SwipeLayout layout) {
        this.layout = layout;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        SwipeLayout.DragEdge dragEdge = SwipeLayout.H;
        this.layout.getClass();
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        SwipeLayout layout = this.layout;
        // c(true, true) is called only when the layout's s flag is set and m accepts the event.
        // The superclass result is returned either way, so this method never reports the tap as
        // consumed on its own.
        if (layout.s && layout.m(motionEvent)) {
            layout.c(true, true);
        }
        return super.onSingleTapUp(motionEvent);
    }
}
