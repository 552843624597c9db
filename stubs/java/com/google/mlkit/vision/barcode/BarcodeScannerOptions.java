// Stand-in for com.google.mlkit.vision.barcode.BarcodeScannerOptions (ML Kit barcode scanning,
// play-services-mlkit-barcode-scanning). Only the members this app calls.
package com.google.mlkit.vision.barcode;

/**
 * The barcode formats (Barcode.FORMAT_* flags) a scanner looks for.
 */
public class BarcodeScannerOptions {

    final int formats;

    BarcodeScannerOptions(int formats) {
        this.formats = formats;
    }

    public static class Builder {
        private int formats;

        public Builder setBarcodeFormats(int format, int... moreFormats) {
            formats = format;
            for (int f : moreFormats) {
                formats |= f;
            }
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions(formats);
        }
    }
}
