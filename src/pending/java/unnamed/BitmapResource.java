/*
 * Wraps either a pooled bitmap or a bitmap taken from another resource, and the constructor used
 * sets the kind that picks its behavior. Kind 0 holds a bitmap and its pool: it reports the
 * bitmap's byte size, prepares the bitmap for drawing on initialize, and puts the bitmap back into
 * the pool on recycle. Kind 1 holds resources and an inner recyclable: each get wraps the inner
 * bitmap in a drawable, and size, initialize and recycle pass through to the inner resource.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapResource implements Recyclable, Initializable {

  public final Object poolOrResource;
  public final Object bitmapOrResources;
  public final int kind;

  public BitmapResource(BitmapPool pool, Bitmap bitmap) {
    kind = 0;
    Preconditions.checkNotNull(bitmap, "Bitmap must not be null");
    this.bitmapOrResources = bitmap;
    Preconditions.checkNotNull(pool, "BitmapPool must not be null");
    this.poolOrResource = pool;
  }

  public static BitmapResource obtain(BitmapPool pool, Bitmap bitmap) {
    // A null bitmap yields null instead of failing the constructor's null check.
    if (bitmap == null) {
      return null;
    } else {
      return new BitmapResource(pool, bitmap);
    }
  }

  public BitmapResource(Resources resources, Recyclable drawable) {
    this.kind = 1;
    Preconditions.checkNotNull(resources, "Argument must not be null");
    this.bitmapOrResources = resources;
    Preconditions.checkNotNull(drawable, "Argument must not be null");
    this.poolOrResource = drawable;
  }

  @Override
  public final void initialize() {
    switch (this.kind) {
      case 0:
        ((Bitmap) this.bitmapOrResources).prepareToDraw();
        break;
      default:
        Recyclable resource = (Recyclable) this.poolOrResource;
        // The inner resource is initialized only when it supports initialization; otherwise
        // nothing happens.
        if (resource instanceof Initializable) {
          ((Initializable) resource).initialize();
        }
    }
  }

  @Override
  public final Class getType() {
    switch (this.kind) {
      case 0:
        return Bitmap.class;
      default:
        return BitmapDrawable.class;
    }
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0:
        return (Bitmap) this.bitmapOrResources;
      default:
        // Each call builds a new drawable, so separate callers never share one drawable instance.
        Bitmap bitmap = (Bitmap) ((Recyclable) this.poolOrResource).get();
        Resources resources = (Resources) this.bitmapOrResources;
        return new BitmapDrawable(resources, bitmap);
    }
  }

  @Override
  public final int getSize() {
    switch (this.kind) {
      case 0:
        return ArrayConstants.getBitmapSize((Bitmap) this.bitmapOrResources);
      default:
        return ((Recyclable) this.poolOrResource).getSize();
    }
  }

  @Override
  public final void recycle() {
    switch (this.kind) {
      case 0:
        BitmapPool bitmapPool = (BitmapPool) this.poolOrResource;
        Bitmap bitmap = (Bitmap) this.bitmapOrResources;
        bitmapPool.put(bitmap);
        break;
      default:
        ((Recyclable) this.poolOrResource).recycle();
    }
  }
}
