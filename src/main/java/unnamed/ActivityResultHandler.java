/*
 * Takes the result of a barcode scan and passes the scanned text to the website fragment's QR code
 * handler. A cancelled scan, or a result without contents, does nothing.
 */
package unnamed;

import com.journeyapps.barcodescanner.ScanIntentResult;

import androidx.activity.result.ActivityResultCallback;

import com.dalmetix.android.fragment.SecureItemWebsiteFragment;

public final class ActivityResultHandler implements OnRemoveAppListener, ActivityResultCallback {
    public final SecureItemWebsiteFragment fragment;

    public ActivityResultHandler(SecureItemWebsiteFragment secureItemWebsiteFragment) {
        this.fragment = secureItemWebsiteFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        ScanIntentResult activityResultData = (ScanIntentResult) obj;
        // A null result and null contents both skip the handoff, so handleQrCode only ever
        // receives non-null text.
        if ((activityResultData != null ? activityResultData.getContents() : null) != null) {
            String str = activityResultData.getContents();
            this.fragment.handleQrCode(str);
        }
    }
}
