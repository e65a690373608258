package unnamed;

import android.view.SurfaceHolder;

import com.dalmetix.android.ui.barcode.vision.CameraSourcePreview;

/**
 * The barcode preview's surface: once it exists a requested camera start goes ahead; once it is
 * gone the preview waits for the next one.
 */
public final class SurfaceCallback implements SurfaceHolder.Callback {
    public final CameraSourcePreview preview;
    public final int kind;

    public SurfaceCallback(CameraSourcePreview preview, int kind) {
        this.preview = preview;
        this.kind = kind;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        preview.surfaceReady = true;
        try {
            preview.startPreview();
        } catch (SecurityException e) {
            Logger2.logError(e, "Do not have permission to start the camera");
        } catch (Exception e) {
            Logger2.logError(e, "Could not start camera source.");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        preview.surfaceReady = false;
    }
}
