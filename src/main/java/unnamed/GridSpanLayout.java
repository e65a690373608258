/*
 * Declares the operations a span-based grid layout must provide: span and grid queries, item
 * sizing, rect creation, computing and applying deltas, and measuring children. The only state it
 * holds is the span count fixed at construction.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class GridSpanLayout {
    /**
     * Assigned once by the constructor and final, so every subclass reads the same count for the
     * object's whole life.
     */
    public final int spanCount;

    public GridSpanLayout(int spanCount) {
        this.spanCount = spanCount;
    }

    public abstract void applyDeltas(RectF rectF, RectF rectF2, RectF rectF3);

    public abstract float getItemSize(RecyclerView.LayoutParams layoutParams);

    public abstract RectF createRect(float f, float f2, float f3, float f4);

    public abstract int getColumnCount();

    public abstract int getRowCount();

    public abstract int getSpanEnd();

    public abstract int getSpanIndex();

    public abstract int getSpanSize();

    public abstract int getSpanStart();

    public abstract void attachSpan(int i, View view, int i2);

    public abstract void computeDeltas(RectF rectF, RectF rectF2, RectF rectF3);

    public abstract void measureChild(View view, Rect rect, float f, float f2);
}
