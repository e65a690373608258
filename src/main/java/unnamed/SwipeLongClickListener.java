/*
 * Turns a long click on a SwipeLayout row into the enclosing AdapterView's item long-press, but
 * only while the row is closed. It first calls AbsListView's hidden performLongPress through
 * reflection; if that throws, it calls the item long-click listener directly and plays haptic
 * feedback when the listener reports the event as handled. The click is always reported as
 * consumed, whether or not any of this ran.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.daimajia.swipe.SwipeLayout;

import java.lang.reflect.Method;

public final class SwipeLongClickListener implements View.OnLongClickListener {
    public final SwipeLayout swipeLayout;

    public SwipeLongClickListener(SwipeLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        SwipeLayout swipeLayout = this.swipeLayout;
        // Any status other than Close skips all work, yet the event is still consumed.
        if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Close) {
            ViewParent parent = swipeLayout.getParent();
            if (parent instanceof AdapterView) {
                AdapterView adapterView = (AdapterView) parent;
                int positionForView = adapterView.getPositionForView(swipeLayout);
                // -1 means the view is not a visible item of the list, so there is no position or
                // id to report.
                if (positionForView != -1) {
                    long itemIdAtPosition = adapterView.getItemIdAtPosition(positionForView);
                    try {
                        // The lookup fails if the hidden method is absent or blocked, and invoke
                        // fails if the parent is not an AbsListView; either exception sends
                        // control to the fallback below.
                        Method declaredMethod = AbsListView.class.getDeclaredMethod("performLongPress", View.class, Integer.TYPE, Long.TYPE);
                        declaredMethod.setAccessible(true);
                        ((Boolean) declaredMethod.invoke(adapterView, swipeLayout, Integer.valueOf(positionForView), Long.valueOf(itemIdAtPosition))).booleanValue();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // With no listener set the result is false and no feedback plays; type 0
                        // is the long-press haptic feedback constant.
                        if ((adapterView.getOnItemLongClickListener() != null ? adapterView.getOnItemLongClickListener().onItemLongClick(adapterView, swipeLayout, positionForView, itemIdAtPosition) : false) & true) {
                            adapterView.performHapticFeedback(0);
                        }
                    }
                }
            }
        }
        return true;
    }
}
