/*
 * Layout manager for a MaterialCalendar list that lays out extra space on each side equal to the
 * size of one calendar view. This keeps neighbouring pages laid out before they scroll into view.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendar;

public final class CalendarExtraSpaceLayoutManager extends SmoothScrollLayoutManager {
  public final MaterialCalendar calendar;
  public final int orientation;

  public CalendarExtraSpaceLayoutManager(
      MaterialCalendar calendar, Context context, int layoutOrientation, int orientation) {
    super(context, layoutOrientation, false);
    this.calendar = calendar;
    this.orientation = orientation;
  }

  @Override
  public final void calculateExtraLayoutSpace(RecyclerView.State state, int[] values) {
    // Here orientation only picks width (0) or height. The scroll direction is the
    // layoutOrientation given to the super constructor. values[0] and values[1] are the extra
    // space at the start and the end.
    if (this.orientation == 0) {
      values[0] = this.calendar.o.getWidth();
      values[1] = this.calendar.o.getWidth();
    } else {
      values[0] = this.calendar.o.getHeight();
      values[1] = this.calendar.o.getHeight();
    }
  }
}
