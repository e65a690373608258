/*
 * Zooms once per pinch, when the gesture ends, by the scale factor the detector reports then;
 * before the activity has a camera source the pinch is ignored.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import com.dalmetix.android.ui.barcode.vision.BarcodeCaptureActivity;

/** Pinching the barcode preview zooms the camera by the gesture's scale. */
public final class CameraScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final BarcodeCaptureActivity activity;

    public CameraScaleListener(BarcodeCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        if (activity.cameraSource != null) {
            activity.cameraSource.doZoom(detector.getScaleFactor());
        }
    }
}
