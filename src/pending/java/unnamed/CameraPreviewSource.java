package unnamed;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

import java.util.List;

/**
 * The back camera for the barcode scanner: opened (createCamera) with the supported preview size
 * and frame rate nearest the requested ones, NV21 frames going to the frame processor; stop
 * closes it again.
 */
public final class CameraPreviewSource {
    public final Object cameraLock = new Object();
    public Context context;
    public int requestedWidth;
    public int requestedHeight;
    public float requestedFps;
    public String focusMode;
    public String flashMode;
    public FrameProcessingRunnable frameProcessor;
    public Camera camera;
    public Thread processingThread;
    public CameraSize previewSize;
    /** Rotation of the frames for the detector (Frame.ROTATION_*). */
    public int rotation;

    public Camera createCamera() {
        int cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
        Camera.getCameraInfo(cameraId, info);
        Camera camera = Camera.open(cameraId);
        Camera.Parameters parameters = camera.getParameters();

        Camera.Size best = null;
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            if (best == null || Math.abs(size.width - requestedWidth) + Math.abs(size.height - requestedHeight)
                    < Math.abs(best.width - requestedWidth) + Math.abs(best.height - requestedHeight)) {
                best = size;
            }
        }
        previewSize = new CameraSize(best.width, best.height);
        parameters.setPreviewSize(best.width, best.height);

        int[] bestFps = null;
        int wantedFps = (int) (requestedFps * 1000f);
        for (int[] range : parameters.getSupportedPreviewFpsRange()) {
            if (bestFps == null || Math.abs(range[0] - wantedFps) + Math.abs(range[1] - wantedFps)
                    < Math.abs(bestFps[0] - wantedFps) + Math.abs(bestFps[1] - wantedFps)) {
                bestFps = range;
            }
        }
        if (bestFps != null) {
            parameters.setPreviewFpsRange(bestFps[0], bestFps[1]);
        }
        parameters.setPreviewFormat(ImageFormat.NV21);

        // The display rotation turns the preview upright; the detector gets the same turn.
        int degrees = 0;
        switch (((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }
        int angle = (info.orientation - degrees + 360) % 360;
        rotation = angle / 90;
        camera.setDisplayOrientation(angle);
        parameters.setRotation(angle);

        if (focusMode != null && parameters.getSupportedFocusModes().contains(focusMode)) {
            parameters.setFocusMode(focusMode);
        }
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (flashMode != null && flashModes != null && flashModes.contains(flashMode)) {
            parameters.setFlashMode(flashMode);
        }
        camera.setParameters(parameters);

        camera.setPreviewCallbackWithBuffer(frameProcessor);
        int bufferSize = best.width * best.height * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8 + 1;
        for (int i = 0; i < 4; i++) {
            camera.addCallbackBuffer(new byte[bufferSize]);
        }
        return camera;
    }

    /** Stops the frames and closes the camera; the detector stays for a later start. */
    public void stop() {
        synchronized (cameraLock) {
            frameProcessor.setActive(false);
            if (processingThread != null) {
                try {
                    processingThread.join();
                } catch (InterruptedException e) {
                    Logger2.debug("Frame processing thread interrupted on stop.");
                }
                processingThread = null;
            }
            if (camera != null) {
                camera.stopPreview();
                camera.setPreviewCallbackWithBuffer(null);
                camera.release();
                camera = null;
            }
        }
    }

    /** Zooms by the given factor (above 1 in, below 1 out), within the camera's range. */
    public void doZoom(float scale) {
        synchronized (cameraLock) {
            if (camera == null) {
                return;
            }
            Camera.Parameters parameters = camera.getParameters();
            if (!parameters.isZoomSupported()) {
                return;
            }
            int maxZoom = parameters.getMaxZoom();
            int step = scale > 1 ? Math.round(scale * maxZoom / 10f) : -Math.round(maxZoom / (scale * 10f));
            parameters.setZoom(Math.max(0, Math.min(maxZoom, parameters.getZoom() + step)));
            camera.setParameters(parameters);
        }
    }
}
