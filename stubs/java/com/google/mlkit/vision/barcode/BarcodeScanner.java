// Stand-in for com.google.mlkit.vision.barcode.BarcodeScanner (ML Kit barcode scanning,
// play-services-mlkit-barcode-scanning), whose detector doesn't run on the JVM. Only the members this app calls;
// the image is read by ZXing (com.google.zxing:core).
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.HybridBinarizer;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Reads the codes of the options' formats from a picture (a bitmap) or a camera frame (the luminance plane of a
 * YUV image) off the caller's thread; the task answers the codes found, an empty list when there is none.
 */
public class BarcodeScanner {

    private static final Executor WORKER = Executors.newSingleThreadExecutor();

    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    /**
     * Only the QR, Aztec and Data Matrix bits of the options are honored; ML Kit also reads linear
     * and PDF417 formats.
     */
    BarcodeScanner(BarcodeScannerOptions options) {
        List<BarcodeFormat> formats = new ArrayList<>();
        if ((options.formats & Barcode.FORMAT_QR_CODE) != 0) formats.add(BarcodeFormat.QR_CODE);
        if ((options.formats & Barcode.FORMAT_AZTEC) != 0) formats.add(BarcodeFormat.AZTEC);
        if ((options.formats & Barcode.FORMAT_DATA_MATRIX) != 0) formats.add(BarcodeFormat.DATA_MATRIX);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    public Task<List<Barcode>> process(InputImage image) {
        TaskCompletionSource<List<Barcode>> answer = new TaskCompletionSource<>();
        WORKER.execute(() -> {
            try {
                answer.setResult(read(luminance(image)));
            } catch (Exception e) {
                answer.setException(e);
            }
        });
        return answer.getTask();
    }

    /**
     * Does nothing here; ML Kit's close releases the detector.
     */
    public void close() {
    }

    private static LuminanceSource luminance(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            return new RGBLuminanceSource(width, height, pixels);
        }
        // A camera frame (YUV_420_888): its first plane is the luminance, row by row.
        Image.Plane y = image.getMediaImage().getPlanes()[0];
        ByteBuffer buffer = y.getBuffer().duplicate();
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        return new PlanarYUVLuminanceSource(data, y.getRowStride(), image.getHeight(), 0, 0,
                image.getWidth(), image.getHeight(), false);
    }

    private List<Barcode> read(LuminanceSource source) {
        Result result;
        try {
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (NotFoundException e) {
            return Collections.emptyList();
        }
        // At most one code per image here; ML Kit can return every code found in the image.
        return Collections.singletonList(new Barcode(new Found(result)));
    }

    /** One code ZXing read: its value, and as raw bytes the bytes it holds (its byte segments). */
    private static class Found implements BarcodeSource {
        private final Result result;

        Found(Result result) {
            this.result = result;
        }

        @Override
        public int getFormat() {
            switch (result.getBarcodeFormat()) {
                case QR_CODE: return Barcode.FORMAT_QR_CODE;
                case AZTEC: return Barcode.FORMAT_AZTEC;
                case DATA_MATRIX: return Barcode.FORMAT_DATA_MATRIX;
                default: return Barcode.FORMAT_UNKNOWN;
            }
        }

        @Override
        public int getValueType() {
            // Always plain text here; ML Kit classifies values such as URLs or Wi-Fi and fills the
            // matching fields, which all stay null in this stub.
            return Barcode.TYPE_TEXT;
        }

        /**
         * No position in this stub, here or in the corner points; ML Kit reports where each code
         * lies.
         */
        @Override
        public Rect getBoundingBox() {
            return null;
        }

        @Override
        public Barcode.CalendarEvent getCalendarEvent() {
            return null;
        }

        @Override
        public Barcode.ContactInfo getContactInfo() {
            return null;
        }

        @Override
        public Barcode.DriverLicense getDriverLicense() {
            return null;
        }

        @Override
        public Barcode.Email getEmail() {
            return null;
        }

        @Override
        public Barcode.GeoPoint getGeoPoint() {
            return null;
        }

        @Override
        public Barcode.Phone getPhone() {
            return null;
        }

        @Override
        public Barcode.Sms getSms() {
            return null;
        }

        @Override
        public Barcode.UrlBookmark getUrl() {
            return null;
        }

        @Override
        public Barcode.WiFi getWifi() {
            return null;
        }

        @Override
        public String getDisplayValue() {
            return result.getText();
        }

        @Override
        public String getRawValue() {
            return result.getText();
        }

        @Override
        @SuppressWarnings("unchecked")
        public byte[] getRawBytes() {
            Map<ResultMetadataType, Object> metadata = result.getResultMetadata();
            Object segments = metadata == null ? null : metadata.get(ResultMetadataType.BYTE_SEGMENTS);
            if (segments == null) {
                return result.getText().getBytes(StandardCharsets.UTF_8);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            for (byte[] segment : (List<byte[]>) segments) {
                bytes.write(segment, 0, segment.length);
            }
            return bytes.toByteArray();
        }

        @Override
        public Point[] getCornerPoints() {
            return null;
        }
    }
}
