package unnamed;

import com.journeyapps.barcodescanner.ScanContract;

/**
 * zxing's barcode scan contract (ScanOptions in, ScanIntentResult out) under the name the server
 * editor registers its QR launcher with.
 */
public class ScanBarcodeContract extends ScanContract {
}
