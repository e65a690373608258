package unnamed;

import com.journeyapps.barcodescanner.ScanOptions;

/**
 * zxing's scan options (the input of a ScanContract launcher) under the name the QR-scan
 * launchers are started with.
 */
public class QrScanContract extends ScanOptions {
}
