/*
 * Receives path drawing commands one call at a time, with SVG-style arguments for cubic curves and
 * elliptical arcs, plus close and a rectangle given by four coordinates.
 */
package unnamed;

public interface PathSink2 {
    void moveTo(final float x, final float y);

    void lineTo(final float x, final float y);

    void cubicTo(final float x1, final float y1, final float x2, final float y2, final float x3,
                 final float y3);

    void arcTo(final float rx, final float ry, final float xAxisRotation, final boolean largeArc,
               final boolean sweep, final float endX, final float endY);

    void close();

    void addRect(final float x1, final float y1, final float x2, final float y2);
}
