// Stand-in for com.google.mlkit.vision.barcode.BarcodeScanning (ML Kit barcode scanning,
// play-services-mlkit-barcode-scanning), whose scanner is a Google Play services module with native code that
// doesn't run on the JVM. Only the members this app calls; the reading is ZXing's (com.google.zxing:core).
package com.google.mlkit.vision.barcode;

/**
 * Entry point: hands out a scanner for the formats the options name.
 */
public class BarcodeScanning {

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new BarcodeScanner(options);
    }
}
