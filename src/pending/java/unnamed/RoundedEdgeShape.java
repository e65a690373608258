/*
 * Draws a peaked edge marker of two straight segments meeting at center, sized from a radius.
 */
package unnamed;

public final class RoundedEdgeShape extends MixedUtilities {
    public final float radius;

    public RoundedEdgeShape(float f) {
        super(0);
        // Stores the radius 0.001 below the argument, so 1.001 becomes 1.
        this.radius = f - 0.001f;
    }

    @Override
    public final void applyTo(float length, float center, float interpolation, Canvas2 canvas) {
        double r = this.radius;
        // halfWidth is r·√2/2. Since r² − halfWidth² equals r²/2, rise comes out equal to
        // halfWidth, so both legs slope at 45 degrees.
        float halfWidth = (float) (Math.sqrt(2.0) * r / 2.0);
        float rise = (float) Math.sqrt(Math.pow(r, 2.0) - Math.pow(halfWidth, 2.0));
        // offset is r(1 − √2). For r = 1, halfWidth and rise are about 0.707 and offset about
        // −0.414, so the legs end near y 0.293.
        float offset = (float) -(Math.sqrt(2.0) * r - r);
        canvas.start(center - halfWidth, offset + rise, 270.0f, 0.0f);
        canvas.lineTo(center, offset);
        canvas.lineTo(center + halfWidth, offset + rise);
    }
}
