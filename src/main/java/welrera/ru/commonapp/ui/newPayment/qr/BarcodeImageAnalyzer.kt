/*
 * Decodes QR, Aztec and Data Matrix codes with ML Kit, either from live CameraX frames through
 * analyze or from a chosen file through analyzeFile, and hands the raw bytes of the decoded codes
 * to one listener. Both paths go through scanImage. Every outcome, including read and scan
 * failures, is reported on the main thread. An empty list stands for a failure as well as for no
 * codes found.
 */
package welrera.ru.commonapp.ui.newPayment.qr

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.camera.core.ImageProxy
import app.files.ActFile
import app.logging.errorThrowableMessage
import app.logging.info
import app.logging.infoThrowableMessage
import app.logging.warnThrowableMessage
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.io.IOException
import java.util.concurrent.Executors

class BarcodeImageAnalyzer(private val context: Context) : QrCodeAnalyzer {

    /**
     * Single background thread for analyzeFile, so reading a file from its Uri does not block the
     * caller; file requests run one at a time in submission order.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    private val scannerOptions: BarcodeScannerOptions = BarcodeScannerOptions.Builder()
        .setBarcodeFormats(
            Barcode.FORMAT_QR_CODE,
            Barcode.FORMAT_AZTEC,
            Barcode.FORMAT_DATA_MATRIX
        )
        .build()

    private val scanner = BarcodeScanning.getClient(scannerOptions)

    /**
     * Receives decoded payloads on the main thread; while it is null, results are discarded. Only
     * setBarcodesListener can change it.
     */
    var resultListener: ((List<ByteArray>) -> Unit)? = null
        private set

    override fun setBarcodesListener(listener: ((List<ByteArray>) -> Unit)?) {
        this.resultListener = listener
    }

    @SuppressLint("UnsafeExperimentalUsageError", "TooGenericExceptionCaught", "UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image

        if (mediaImage != null) {
            val image = try {
                InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
            } catch (e: Exception) {
                errorThrowableMessage(e, "Не удалось получить данные кадра для распознавания")
                // Closed here because scanImage, which would otherwise close the frame later, is
                // never reached.
                imageProxy.close()
                return
            }

            // The frame is closed only once ML Kit finishes, on success or failure, so its buffer
            // stays valid during processing and is closed exactly once.
            scanImage(
                image = image,
                onCompleteAction = { imageProxy.close() }
            )
        } else {
            // With no underlying image the frame is still closed at once, and the listener is not
            // called.
            imageProxy.close()
        }
    }

    override fun analyzeFile(fileUri: ActFile) {
        executor.execute {
            try {
                val inputImage = InputImage.fromFilePath(context, fileUri.uri)
                scanImage(inputImage)
            } catch (e: IOException) {
                warnThrowableMessage(e, "Не удалось прочитать выбранный файл")
                mainHandler.post {
                    resultListener?.invoke(emptyList())
                }
            } catch (e: Exception) {
                errorThrowableMessage(e, "Не удалось прочитать/распознать выбранный файл: ${fileUri.name}")
                mainHandler.post {
                    resultListener?.invoke(emptyList())
                }
            }
        }
    }

    private fun scanImage(
        image: InputImage,
        onCompleteAction: () -> Unit = {}
    ) {
        val result = scanner.process(image)

        result.addOnSuccessListener { barcodes ->
            barcodes.forEach { barcode ->
                info("Результат сканирования баркода: ${barcode.displayValue}")
            }
            // Codes whose raw bytes are null are dropped, so the list can be shorter than
            // barcodes; for example, two detected codes with one lacking raw bytes yield a
            // one-element list.
            val rawList = barcodes.mapNotNull { it.rawBytes }
            // Post back to main thread
            mainHandler.post {
                resultListener?.invoke(rawList)
            }
        }
            .addOnFailureListener {
                infoThrowableMessage(it, "Ошибка сканирования")
                mainHandler.post {
                    resultListener?.invoke(emptyList())
                }
            }
            .addOnCompleteListener {
                onCompleteAction()
            }
    }
}
