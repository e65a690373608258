package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that reports every event as handled, whatever its type value is, so the view's
 * own touch handling is not called for those events.
 */
public final class TouchConsumer implements View.OnTouchListener {

  public final int type;

  public TouchConsumer(int type) {
    this.type = type;
  }

  // Consumes every touch event.
  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    switch (type) {
      case 0:
        return true;
      default:
        return true;
    }
  }
}
