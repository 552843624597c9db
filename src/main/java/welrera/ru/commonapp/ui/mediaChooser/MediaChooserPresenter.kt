/*
 * Turns picked URIs into file records and publishes them, or payment details, to FilesCacheWriter
 * under the caller's string key. It also hides the QR row when the QrPayments feature is off.
 * Between the camera launch and its result it holds the capture target file, which the fragment
 * reads and writes.
 */
package welrera.ru.commonapp.ui.mediaChooser

import android.net.Uri
import app.files.ActFile
import app.files.FileUtil
import app.files.FilesCacheWriter
import app.logging.infoThrowableMessage
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.utils.RxSchedulers
import moxy.InjectViewState
import payment.tax.PaymentDetails
import java.io.File

@InjectViewState
class MediaChooserPresenter(
    private val fileUtil: FileUtil,
    private val mediaChooserPublisher: FilesCacheWriter,
    private val featureToggle: FeatureToggleRepository
    ) : BaseMvpPresenter<MediaChooserView>(){

    var currentFile: File? = null
        set(file) {
            field = file
        }

    fun sendPaymentDetails(
        requestCode: String,
        paymentDetails: PaymentDetails,
    ) {
        mediaChooserPublisher.putValue(requestCode, paymentDetails)
    }

    fun clearCurrentFile() {
        // Deletes the temp file left by a cancelled capture before forgetting it.
        currentFile?.let {
            it.delete()
        }
        currentFile = null
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The subscription lives as long as the presenter. A false value hides the QR row and a
        // true value never shows it again. Errors are only logged, so the row keeps the visibility
        // the arguments gave it.
        featureToggle.observeFeature(FeatureToggle.QrPayments).observeOn(RxSchedulers.mainThread()).subscribe({ isEnabled ->
            if(!isEnabled){
                viewState.hideScanQrButton()
            }
        }, { th ->
            infoThrowableMessage(th, "Не удалось получить состояние фичи QrPayments")
        }).addDestroyableAlt()
    }

    fun sendMediaFiles(
        requestCode: String,
        uriList: List<Uri>,
        fileReceiveType: String?
    ) {
        val actFileList = ArrayList<ActFile>()

        // URIs that getFileInfo cannot resolve return null and are skipped. If all of them fail,
        // nothing is published, so listeners never get an empty list.
        for (uri in uriList) {
            val actFile = fileUtil.getFileInfo(uri, fileReceiveType)
            if (actFile != null) {
                actFileList.add(actFile)
            }
        }

        if (actFileList.isNotEmpty()) {
            mediaChooserPublisher.putFiles(requestCode, actFileList)
        }
    }
}
