package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayDeque;
import java.util.List;

/**
 * The drawing part of the merged delegate (moved out of BaseDelegate), and the bounded event
 * queue. Nothing in the sources extends it; it refers to library internals that are not in the
 * sources (Item2, LayoutQuery, Event2), so it stays out of the build.
 */
public abstract class DrawingDelegate extends BaseDelegate {

   public DrawingDelegate(int kind) {
      super(kind);
   }

   public abstract void drawTrack(Canvas canvas, Rect bounds, float progress, boolean first, boolean last);

   public abstract int getItemWidth(int index);

   public abstract void drawLabel(Canvas canvas, Paint paint, int x, int y);

   public abstract void drawItem(Canvas canvas, Paint paint, Item2 item, int index);

   /**
    * Holds at most 20 events. Further events are dropped; older ones are never evicted.
    */
   public void enqueueBounded(Event2 event) {
      ArrayDeque queue = (ArrayDeque)this.wrapped;
      if (queue.size() < 20) {
         queue.offer(event);
      }

   }

   public abstract void drawLine(Canvas canvas, Paint paint, float startX, float endX, int y, int color, int width);

   public abstract List getChildren(LayoutQuery query);

   public abstract int getItemCount();

   public abstract int getHeight();

   public abstract boolean isActive();
}
