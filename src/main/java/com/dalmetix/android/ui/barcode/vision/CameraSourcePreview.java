/*
 * Hosts one SurfaceView for the camera image and opens the camera only when a start was requested
 * and the surface is ready. The activity sets cameraSource and startRequested and calls
 * startPreview; onLayout calls it again on every layout, so a start that found the surface not
 * ready can be retried. onLayout also scales the surface to fill the view at the preview's aspect
 * ratio and crops the overflow evenly on both sides.
 */
package com.dalmetix.android.ui.barcode.vision;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;

import unnamed.CameraSize;
import unnamed.SurfaceCallback;
import unnamed.CameraPreviewSource;
import unnamed.Logger2;

/**
 * Preview the camera image in the screen
 */
public class CameraSourcePreview extends ViewGroup {

    public final Context context;
    public final SurfaceView surfaceView;
    public boolean startRequested;
    public boolean surfaceReady;
    public CameraPreviewSource cameraSource;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.startRequested = false;
        this.surfaceReady = false;
        this.surfaceView = new SurfaceView(context);
        this.surfaceView.getHolder().addCallback(new SurfaceCallback(CameraSourcePreview.this, 1));
        addView(surfaceView);
    }

    public final void startPreview() throws IOException {
        // If either flag is false this does nothing, and startRequested stays set for a later
        // call.
        if (startRequested && surfaceReady) {
            CameraPreviewSource cameraSrc = cameraSource;
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            synchronized (cameraSrc.cameraLock) {
                // Checking for an existing camera under the lock stops repeated calls from opening
                // a second camera or starting a second frame thread. The display is attached
                // before the preview starts, and the processor is marked active before its thread
                // starts.
                if (cameraSrc.camera == null) {
                    cameraSrc.camera = cameraSrc.createCamera();

                    cameraSrc.camera.setPreviewDisplay(surfaceHolder);
                    cameraSrc.camera.startPreview();
                    cameraSrc.processingThread = new Thread(cameraSrc.frameProcessor);
                    cameraSrc.frameProcessor.setActive(true);
                    cameraSrc.processingThread.start();
                }
            }
            // Cleared after a start so later layouts do not run the start again.
            startRequested = false;
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bot) {
        // Fallback size for when no source exists or it has no preview size yet.
        int previewWidth = 320;
        int previewHeight = 240;
        if (cameraSource != null) {
            CameraSize size = cameraSource.previewSize;
            if (size != null) {
                previewWidth = size.width;
                previewHeight = size.height;
            }
        }

        int viewComponentWidth;
        int viewComponentHeight;
        // The condition reduces to orientation != 1, so the sizes are swapped in every case except
        // portrait.
        if (context.getResources().getConfiguration().orientation == 2 || context.getResources().getConfiguration().orientation != 1) {
            int swap = previewWidth;
            previewWidth = previewHeight;
            previewHeight = swap;
        }
        int viewWidth = right - left;
        int viewHeight = bot - top;
        float widthRatio = (float) viewWidth / (float) previewHeight;
        float heightRatio = (float) viewHeight / (float) previewWidth;
        // The larger ratio wins, so the image covers the view. In portrait with a 1600x1024
        // preview and a 1080x1920 view, the ratios are 1.0547 and 1.2, so the else branch makes
        // the width (int)(1024*1.2)=1228 with an offset of (1228-1080)/2=74. The child then spans
        // -74..1154 across and 0..1920 down.
        if (widthRatio > heightRatio) {
            viewComponentHeight = (((int) (((float) previewWidth) * widthRatio)) - viewHeight) / 2;
            viewHeight = (int) (((float) previewWidth) * widthRatio);
            viewComponentWidth = 0;
        } else {
            viewComponentWidth = (((int) (((float) previewHeight) * heightRatio)) - viewWidth) / 2;
            viewWidth = (int) (((float) previewHeight) * heightRatio);
            viewComponentHeight = 0;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(viewComponentWidth * -1, viewComponentHeight * -1, viewWidth - viewComponentWidth, viewHeight - viewComponentHeight);
        }
        // Failures are logged rather than thrown, because layout callbacks cannot propagate them.
        try {
            startPreview();
        } catch (SecurityException e) {
            Logger2.logError(e, "Do not have permission to start the camera");
        } catch (IOException e) {
            Logger2.logError(e, "Could not start camera source.");
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }
}
