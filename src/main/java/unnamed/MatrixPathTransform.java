/*
 * Base for applying a Matrix to a Path; subclasses define transform, and each instance owns one
 * Matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class MatrixPathTransform {
    public final Matrix matrix = new Matrix();

    public abstract void transform(Matrix matrix, Path path);
}
