/*
 * Interpolates between two Matrix values one entry at a time for an animator, and records the
 * current fraction on the FabExpansionHost. Every call reuses two nine-entry float buffers and one
 * result Matrix, so evaluate is not reentrant. The Matrix it returns is overwritten on the next
 * call, so callers that keep it must copy it.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class MatrixEvaluator implements TypeEvaluator {

    public final FabExpansionHost target;
    /**
     * Scratch buffers of nine values, the size Matrix.getValues fills; their contents are replaced
     * on every call.
     */
    public final float[] startValues;
    public final float[] endValues;
    public final Matrix resultMatrix;

    public MatrixEvaluator(FabExpansionHost target) {
        this.target = target;
        float[] startValues = new float[9];
        this.startValues = startValues;
        float[] endValues = new float[9];
        this.endValues = endValues;
        this.resultMatrix = new Matrix();
    }

    @Override
    public final Object evaluate(float fraction, Object start, Object end) {
        Matrix startValue = (Matrix) start;
        Matrix endValue = (Matrix) end;
        FabExpansionHost host = this.target;
        // The fraction is recorded on the host before the matrix is computed, so the host sees it
        // even if a later step throws.
        host.matrixFraction = fraction;
        float[] startMatrixValues = this.startValues;
        startValue.getValues(startMatrixValues);
        float[] endMatrixValues = this.endValues;
        endValue.getValues(endMatrixValues);
        // interpolate each of the nine matrix entries
        for (int index = 0; index < 9; index = (index + 1)) {
            // The result overwrites endValues in place, and that array is then loaded into
            // resultMatrix.
            endMatrixValues[index] = PathBuilderHelper.scaleAndOffset(endMatrixValues[index], startMatrixValues[index], fraction, startMatrixValues[index]);
        }
        this.resultMatrix.setValues(endMatrixValues);
        return this.resultMatrix;
    }
}
