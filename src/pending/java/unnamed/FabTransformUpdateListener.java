/*
 * Drives a FAB transform from one float animator. Each frame, it interpolates alpha, the X and Y
 * scale, and a translation between start and end values. It then writes the translation to the
 * host, has the host fill the shared matrix, and applies that matrix to the FAB's image.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

public final class FabTransformUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final float endScale;
  public final FabExpansionHost host;
  public final Matrix matrix;
  public final float startAlpha;
  public final float endAlpha;
  public final float startScaleX;
  public final float startScaleY;
  public final float startTranslation;
  public final float endTranslation;

  public FabTransformUpdateListener(FabExpansionHost host, float startAlpha, float endAlpha, float startScaleX, float endScale, float startScaleY, float startTranslation, float endTranslation, Matrix matrix) {
    this.host = host;
    this.startAlpha = startAlpha;
    this.endAlpha = endAlpha;
    this.startScaleX = startScaleX;
    this.endScale = endScale;
    this.startScaleY = startScaleY;
    this.startTranslation = startTranslation;
    this.endTranslation = endTranslation;
    this.matrix = matrix;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    // The animator must produce float values, or this cast throws ClassCastException.
    float progress = (float) animation.getAnimatedValue();

    FabExpansionHost host = this.host;

    // Alpha is passed the sub-range 0.0 to 0.2 of progress, while scale and translation use plain
    // lerp over the whole progress.
    host.fab.setAlpha(LerpMath.lerpWithinRange(startAlpha, endAlpha, 0.0F, 0.2F, progress));
    // Both axes end at endScale even though they start from separate values.
    host.fab.setScaleX(LerpMath.lerp(startScaleX, endScale, progress));
    host.fab.setScaleY(LerpMath.lerp(startScaleY, endScale, progress));
    this.host.translation =
            LerpMath.lerp(startTranslation, endTranslation, progress);

    // The same Matrix is reused every frame: the host fills it first, and only then is it applied
    // to the FAB.
    Matrix matrix = this.matrix;
    host.updateImageMatrix(LerpMath.lerp(startTranslation, endTranslation, progress), matrix);
    host.fab.setImageMatrix(matrix);
  }
}
