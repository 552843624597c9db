/*
 * Extends CameraX image analysis with file decoding and a settable listener for raw barcode byte
 * lists.
 */
package welrera.ru.commonapp.ui.newPayment.qr

import androidx.camera.core.ImageAnalysis
import app.files.ActFile

interface QrCodeAnalyzer : ImageAnalysis.Analyzer {
    fun setBarcodesListener(listener: ((List<ByteArray>) -> Unit)?)
    fun analyzeFile(file: ActFile)
}
