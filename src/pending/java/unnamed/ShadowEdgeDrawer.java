/*
 * Draws a gradient shadow strip along a straight edge, from (startX, startY) to the end point of a
 * LineOperation. The strip is first built as an axis-aligned rectangle as long as the edge and i
 * units thick. A matrix then moves it into place: it starts from the caller's matrix, translates
 * to the start point and rotates by the edge's angle. ShadowPainter supplies the three gradient
 * colors and the paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class ShadowEdgeDrawer extends ShadowOperation {
    public final LineOperation operation;
    public final float startX;
    public final float startY;

    public ShadowEdgeDrawer(LineOperation operation, float startX, float startY) {
        this.operation = operation;
        this.startX = startX;
        this.startY = startY;
    }

    public final float computeAngle() {
        LineOperation operation = this.operation;
        // atan of dy/dx gives an angle between -90 and 90 degrees. For example, start (0,0) and
        // end (3,3) give 45. A vertical edge divides by zero in float, which gives infinity and so
        // ±90.
        return (float) Math.toDegrees(Math.atan((operation.y - this.startY) / (operation.x - this.startX)));
    }

    @Override
    public final void draw(Matrix matrix, ShadowPainter shadowPainter, int i, Canvas canvas) {
        LineOperation operation = this.operation;
        // The strip's length is the edge length, so (0,0) to (3,4) gives 5.
        float hypot = (float) Math.hypot(operation.y - this.startY, operation.x - this.startX);
        RectF rectF = new RectF(0.0f, 0.0f, hypot, 0.0f);
        // renderMatrix is reused, so set replaces whatever it held from an earlier draw.
        Matrix matrix2 = this.renderMatrix;
        matrix2.set(matrix);
        matrix2.preTranslate(this.startX, this.startY);
        matrix2.preRotate(computeAngle());
        // Together with the offset below, this turns the zero-height rectangle into one spanning y
        // from -i to 0, that is, i units on one side of the edge line.
        rectF.bottom += (float) i;
        rectF.offset(0.0f, (float) (-i));
        // The colors are written into the shared static EDGE_COLORS array before each use, end
        // color first. The gradient therefore runs from the end color at the top to the start
        // color on the edge line.
        int[] colors = ShadowPainter.EDGE_COLORS;
        colors[0] = shadowPainter.shadowEndColor;
        colors[1] = shadowPainter.shadowMiddleColor;
        colors[2] = shadowPainter.shadowStartColor;
        Paint paint = shadowPainter.edgeShadowPaint;
        float f = rectF.left;
        float f2 = rectF.top;
        paint.setShader(new LinearGradient(f, f2, f, rectF.bottom, colors, ShadowPainter.EDGE_POSITIONS, Shader.TileMode.CLAMP));
        // save and restore limit the concatenated matrix to this one drawRect, so later drawing on
        // the canvas is not transformed.
        canvas.save();
        canvas.concat(matrix2);
        canvas.drawRect(rectF, paint);
        canvas.restore();
    }
}
