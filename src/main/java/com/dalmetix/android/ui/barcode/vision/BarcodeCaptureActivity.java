/*
 * Runs a camera screen that stops at the first barcode it sees. onCreate builds the camera source
 * through startCameraSource if camera permission is already held; otherwise it asks for
 * permission, and onRequestPermissionsResult builds the source after a grant. onResume hands the
 * source to the CameraSourcePreview, which opens the camera and starts the frame thread. onPause
 * only stops the camera, while onDestroy also releases the frame processor. The first barcode the
 * detector reports posts a BarcodeDetectedEvent and finishes the activity, and one shared atomic
 * flag guards this.
 */
package com.dalmetix.android.ui.barcode.vision;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.Toast;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.dalmetix.android.R;
import com.dalmetix.android.ui.barcode.BarcodeDetectedEvent;

import unnamed.DialogClickListener;
import unnamed.CameraScaleListener;
import unnamed.FrameProcessingRunnable;
import unnamed.CameraPreviewSource;
import unnamed.Logger2;
import unnamed.AlertDialogBuilder;
import unnamed.EventBusWrapper;

/**
 * Activity that detects barcodes in the camera preview.
 */
public final class BarcodeCaptureActivity extends AppCompatActivity {

    /**
     * Intent key to indicate whether auto-focus should be enabled.
     */
    private static final String AutoFocus = "AutoFocus";
    /**
     * Intent key to indicate whether flash should be used.
     */
    private static final String UseFlash = "UseFlash";

    public static final int NO_FLAGS = 0;
    /**
     * Request code for the camera prompt; onRequestPermissionsResult handles only results with
     * this code and passes the rest to the superclass.
     */
    private static final int RC_HANDLE_CAMERA_PERM = 2;

    /**
     * Built by startCameraSource but not opened there; onResume starts it through the preview. It
     * stays null while permission is pending and is set back to null if starting fails.
     */
    public CameraPreviewSource cameraSource;
    public CameraSourcePreview preview;
    public ScaleGestureDetector scaleDetector;
    /**
     * Only the first tracker callback to win compareAndSet flips this, so later detections post
     * nothing and do not call finish again.
     */
    private final AtomicBoolean barcodeDelivered = new AtomicBoolean(false);

    /**
     * Asks for auto-focus and no flash; both extras are read back with a default of false when
     * absent.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, BarcodeCaptureActivity.class);
        intent.putExtra(AutoFocus, true);
        intent.putExtra(UseFlash, false);
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.barcode_capture);

        preview = findViewById(R.id.bc_camera_preview);

        boolean autoFocus = getIntent().getBooleanExtra(AutoFocus, false);
        boolean useFlash = getIntent().getBooleanExtra(UseFlash, false);

        // While permission is pending, cameraSource stays null and onResume leaves the preview
        // idle.
        int rc = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (rc == PackageManager.PERMISSION_GRANTED) {
            startCameraSource(autoFocus, useFlash);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, RC_HANDLE_CAMERA_PERM);
        }

        // onTouchEvent uses this without a null check, so it must exist before any touch arrives.
        scaleDetector = new ScaleGestureDetector(this, new CameraScaleListener(this));
    }

    public final void startCameraSource(boolean autoFocus, boolean useFlash) {
        Context context = getApplicationContext();
        BarcodeDetector detector = new BarcodeDetector.Builder(context).build();

        // Each barcode seen gets a tracker; the first one found is handed to the screen that
        // asked for the scan (BarcodeDetectedEvent) and the scanner closes.
        MultiProcessor.Factory<Barcode> trackerFactory = barcode -> new Tracker<Barcode>() {
            @Override
            public void onNewItem(int id, Barcode item) {
                // compareAndSet lets exactly one callback through even when several barcodes get
                // trackers in the same frame.
                if (barcodeDelivered.compareAndSet(false, true)) {
                    EventBusWrapper.getInstance().post(new BarcodeDetectedEvent(item));
                    finish();
                }
            }
        };
        // A tracker survives up to three frames without its barcode; a code lost for longer gets a
        // new tracker and another onNewItem, which the flag ignores.
        detector.setProcessor(new MultiProcessor.Builder<>(trackerFactory).setMaxGapFrames(3).build());

        // registerReceiver with a null receiver only returns the sticky low-storage broadcast if
        // one is current, so non-null means storage is low.
        if (!detector.isOperational()) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            boolean hasLowStorage = registerReceiver(null, filter) != null;
            if (hasLowStorage) {
                Toast.makeText(this, "Barcode detector dependencies cannot be downloaded due to low device storage", Toast.LENGTH_LONG).show();
            }
        }

        CameraPreviewSource source = new CameraPreviewSource();

        Context applicationContext = getApplicationContext();
        if (applicationContext == null) {
            throw new IllegalArgumentException("No context supplied.");
        }

        source.context = applicationContext;
        // These are requests; onLayout later sizes the surface from the source's previewSize.
        source.requestedWidth = 1600;
        source.requestedHeight = 1024;
        source.requestedFps = 15.0f;
        source.focusMode = autoFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : null;

        source.flashMode = useFlash ? Camera.Parameters.FLASH_MODE_TORCH : null;
        // The processor holds both the source and the detector; startPreview runs it on a new
        // thread, and onDestroy or a failed start releases it.
        source.frameProcessor = new FrameProcessingRunnable(source, detector);

        cameraSource = source;
        Toast.makeText(context, R.string.PointCamera, Toast.LENGTH_LONG).show();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        // The pinch detector sees every touch first; the superclass gets the event only when the
        // detector reports it as unconsumed.
        return scaleDetector.onTouchEvent(e) || super.onTouchEvent(e);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != RC_HANDLE_CAMERA_PERM) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // An empty result array, as when the prompt is interrupted, counts as a denial and shows
        // the dialog instead of starting the camera.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            boolean autoFocus = getIntent().getBooleanExtra(AutoFocus, false);
            boolean useFlash = getIntent().getBooleanExtra(UseFlash, false);
            startCameraSource(autoFocus, useFlash);
        } else {
            (grantResults.length > 0 ? Integer.valueOf(grantResults[0]) : "(empty)").toString();
            new AlertDialogBuilder(this)
                    .setMessage(R.string.NoCameraPermission)
                    .setPositiveButton(R.string.OK, new DialogClickListener(this, 1))
                    .show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext());
        // Any code other than 0 (success) shows Play services' own error dialog; getErrorDialog
        // returns null for errors the user cannot resolve.
        if (code != 0) {
            Dialog dlg = GoogleApiAvailability.getInstance().getErrorDialog(this, code, 9001);
            if (dlg != null) {
                dlg.show();
            }
        }

        if (cameraSource != null) {
            try {
                preview.cameraSource = cameraSource;
                // If the surface is not ready yet, startPreview returns without starting, and
                // onLayout retries because startRequested stays true.
                preview.startRequested = true;
                preview.startPreview();
            } catch (Exception e) {
                Logger2.logError(e, "Unable to start camera source.");
                // Teardown takes the same lock that startPreview holds while it creates the
                // camera, so it cannot interleave with a start. Clearing the field stops later
                // onResume calls from retrying.
                synchronized (cameraSource.cameraLock) {
                    cameraSource.stop();
                    cameraSource.frameProcessor.release();
                }
                cameraSource = null;
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (preview != null) {
            // Reads the preview's reference rather than the field, which a failed start clears.
            // Only stop is called, so onResume can start the same source again.
            CameraPreviewSource cameraSource = preview.cameraSource;
            if (cameraSource != null) {
                cameraSource.stop();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (preview != null) {
            CameraPreviewSource cameraSource = preview.cameraSource;
            if (cameraSource != null) {
                // Unlike onPause, this releases the processor and drops the preview's reference,
                // so the source cannot be started again.
                synchronized (cameraSource.cameraLock) {
                    cameraSource.stop();
                    cameraSource.frameProcessor.release();
                }
                preview.cameraSource = null;
            }
        }
    }
}
