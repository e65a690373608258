package unnamed;

import com.journeyapps.barcodescanner.ScanOptions;

/**
 * zxing's scan options for a QR code (a one-time-code secret).
 */
public class QrScanContract extends ScanOptions {
    public QrScanContract() {
        setDesiredBarcodeFormats(ScanOptions.QR_CODE);
        setBeepEnabled(false);
    }
}
