package unnamed;

import android.graphics.ImageFormat;
import android.hardware.Camera;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.nio.ByteBuffer;

/**
 * Hands the camera's preview frames to the detector on its own thread: the newest frame waits
 * here (older ones are dropped) and each buffer goes back to the camera once read.
 */
public final class FrameProcessingRunnable implements Runnable, Camera.PreviewCallback {
    public final CameraPreviewSource source;
    public final Detector<?> detector;
    private final Object lock = new Object();
    private boolean active = true;
    private byte[] pendingData;
    private int frameId;

    public FrameProcessingRunnable(CameraPreviewSource source, Detector<?> detector) {
        this.source = source;
        this.detector = detector;
    }

    public void setActive(boolean active) {
        synchronized (lock) {
            this.active = active;
            lock.notifyAll();
        }
    }

    /** Releases the detector; the camera must be stopped first. */
    public void release() {
        detector.release();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        synchronized (lock) {
            if (pendingData != null) {
                camera.addCallbackBuffer(pendingData);
            }
            pendingData = data;
            lock.notifyAll();
        }
    }

    @Override
    public void run() {
        while (true) {
            byte[] data;
            synchronized (lock) {
                while (active && pendingData == null) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                if (!active) {
                    return;
                }
                data = pendingData;
                pendingData = null;
            }
            CameraSize size = source.previewSize;
            try {
                Frame frame = new Frame.Builder()
                        .setImageData(ByteBuffer.wrap(data), size.width, size.height, ImageFormat.NV21)
                        .setId(frameId++)
                        .setRotation(source.rotation)
                        .build();
                detector.receiveFrame(frame);
            } catch (Exception e) {
                Logger2.logException(e);
            } finally {
                Camera camera = source.camera;
                if (camera != null) {
                    camera.addCallbackBuffer(data);
                }
            }
        }
    }
}
