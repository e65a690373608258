package unnamed;

import com.journeyapps.barcodescanner.camera.CameraSettings;

public final class CameraFocusConfig {
    /**
     * focusIndex stays -1 until something sets it. The focus mode is fixed to AUTO.
     */
    public int focusIndex = -1;
    public final CameraSettings.FocusMode focusMode = CameraSettings.FocusMode.AUTO;
}
