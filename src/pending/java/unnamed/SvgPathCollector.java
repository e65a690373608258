/*
 * Builds an android.graphics.Path from drawing commands, filled during construction when the given
 * KyberPolyVector calls emitTo. lastX and lastY keep the latest end point, which arcTo needs as
 * its start point.
 */
package unnamed;

import android.graphics.Path;

public final class SvgPathCollector implements PathSink2 {
    public float lastX;
    public float lastY;
    public final Path path = new Path();

    public SvgPathCollector(KyberPolyVector kyberPolyVector) {
        if (kyberPolyVector != null) {
            kyberPolyVector.emitTo(this);
        }
    }

    @Override
    public final void addRect(float f, float f2, float f3, float f4) {
        // Adds a quadratic curve with control point (f, f2) that ends at (f3, f4).
        this.path.quadTo(f, f2, f3, f4);
        this.lastX = f3;
        this.lastY = f4;
    }

    @Override
    public final void arcTo(float f, float f2, float f3, boolean z, boolean z2, float f4, float f5) {
        // Passes the current point, the arc values and this collector to l.a, then stores (f4, f5)
        // as the current point.
        com.caverock.androidsvg.l.a(this.lastX, this.lastY, f, f2, f3, z, z2, f4, f5, this);
        this.lastX = f4;
        this.lastY = f5;
    }

    @Override
    public final void close() {
        // lastX and lastY stay unchanged.
        this.path.close();
    }

    @Override
    public final void cubicTo(float f, float f2, float f3, float f4, float f5, float f6) {
        this.path.cubicTo(f, f2, f3, f4, f5, f6);
        this.lastX = f5;
        this.lastY = f6;
    }

    @Override
    public final void lineTo(float f, float f2) {
        this.path.lineTo(f, f2);
        this.lastX = f;
        this.lastY = f2;
    }

    @Override
    public final void moveTo(float f, float f2) {
        this.path.moveTo(f, f2);
        this.lastX = f;
        this.lastY = f2;
    }
}
