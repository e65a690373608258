/*
 * Draw listener that, on every draw pass, posts a new DrawRunnable to the main handler instead of
 * doing the work inline.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class DrawListenerPoster implements ViewTreeObserver.OnDrawListener {
  public final ViewOwner owner;
  public final View view;

  public DrawListenerPoster(ViewOwner owner, View view) {
    this.owner = owner;
    this.view = view;
  }

  @Override
  public final void onDraw() {
    DrawRunnable mDrawRunnable = new DrawRunnable(1, this, this);
    HashCombiner.mainHandler().post(mDrawRunnable);
  }
}
