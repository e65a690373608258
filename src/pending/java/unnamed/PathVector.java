/*
 * Accumulates directions out of a fixed start point. The constructor normalizes the first offset,
 * addVector adds another vector's direction, and addPoint adds the unit direction from the start
 * to a point. The sum is not renormalized. When an added direction exactly opposes the current
 * one, the direction is instead replaced by a perpendicular and reversed is set.
 */
package unnamed;

/**
 * Start point and accumulated unit direction of path segments.
 */
public final class PathVector {
  public final float startX;

  public final float startY;
  public float dirX = 0;
  public float dirY = 0;
  public boolean reversed = false;

  /**
   * ex and ey are an offset from the start, not an end point. A zero offset leaves the direction
   * at (0, 0).
   */
  public PathVector(float sx, float sy, float ex, float ey) {
    startX = sx;
    startY = sy;
    double len = Math.sqrt(ex*ex + ey*ey);
    if (len != 0)  {
      dirX = (float) (ex/len);
      dirY = (float) (ey/len);
    }
  }

  public void addVector(PathVector v) {
    // Example: a current direction of (1, 0) and an added one of (-1, 0) give (0, -1), which is
    // perpendicular to the added direction.
    if (v.dirX == -dirX && v.dirY == -dirY) {
      reversed = true;
      dirX = -v.dirY;
      dirY = v.dirX;
    } else {
      dirX += v.dirX;
      dirY += v.dirY;
    }
  }

  public void addPoint(float ex, float ey) {
    ex -= startX;
    ey -= startY;
    double len = Math.sqrt(ex*ex + ey*ey);
    // A point equal to the start leaves the offset at (0, 0), which is not normalized.
    if (len != 0)  {
      ex = (float) (ex/len);
      ey = (float) (ey/len);
    }
    if (ex == -dirX && ey == -dirY) {
      reversed = true;
      dirX = -ey;
      dirY = ex;
    } else {
      dirX += ex;
      dirY += ey;
    }
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("(").append(startX).append(",").append(startY).append(" ");
    sb.append(dirX).append(",");
    return StringBuilderUtils.appendFloatAndString(sb, ")", dirY);
  }
}
