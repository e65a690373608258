/*
 * Handles a tap in a popup of the accessibility service by copying the stored text to the
 * clipboard and then hiding the popup. Mode 0 passes false to the helper and uses the username
 * toast message. Any other mode passes true and uses the password message.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.accessibility.PBAccessibilityService;

public final class CopyClickListener implements View.OnClickListener {
    public final int mode;
    public final PBAccessibilityService service;
    public final String text;

    public CopyClickListener(PBAccessibilityService service, String text, int mode) {
        this.mode = mode;
        this.service = service;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        String value = this.text;
        PBAccessibilityService service = this.service;
        // Only 0 selects the username branch; every other mode value, not just 1, goes to the
        // password branch.
        switch (this.mode) {
            case 0: {
                boolean running = PBAccessibilityService.isRunning;
                new ClipboardHelper(service).copyToClipboard(value, false);
                // The toast appears only up to SDK level 32; on newer releases the copy happens
                // without it.
                if (Build.VERSION.SDK_INT <= 32) {
                    Toast.makeText(service, R.string.YourUsernameCopiedToClipboard, 1).show();
                }
                // The popup is hidden after every copy, so one tap both copies and closes it.
                PopupManager popupManager = service.overlayHolder;
                popupManager.hidePopup();
                return;
            }
            default: {
                boolean running = PBAccessibilityService.isRunning;
                new ClipboardHelper(service).copyToClipboard(value, true);
                if (Build.VERSION.SDK_INT <= 32) {
                    Toast.makeText(service, R.string.YourPasswordCopiedToClipboard, 1).show();
                }
                PopupManager popupManager = service.overlayHolder;
                popupManager.hidePopup();
                return;
            }
        }
    }
}
