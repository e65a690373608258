package unnamed;

import com.journeyapps.barcodescanner.ScanContract;

/**
 * zxing's barcode scan contract (ScanOptions in, ScanIntentResult out) under the name its
 * launcher is registered with.
 */
public class ScanBarcodeContract extends ScanContract {
}
