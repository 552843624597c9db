/*
 * Configures the shared media chooser for attaching a bill and reports which source the user
 * opened. The factory fixes the chooser arguments to PDF files and three sources: file, camera
 * photo and gallery photo. Once its view exists, the fragment relabels three status-row labels.
 * Each permission or picker override sends an analytics event before handing control back to the
 * base chooser.
 */
package welrera.ru.commonapp.ui.newPayment.mainActivity

import app.analytics6.CommandListener
import android.os.Bundle
import android.view.View
import app.analytics.BillRecognitionOpenedEvent
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import app.ui.binding.StatusRowBinding
import welrera.ru.commonapp.ui.mediaChooser.MediaChoice
import welrera.ru.commonapp.ui.mediaChooser.MediaChooserArguments
import welrera.ru.commonapp.ui.mediaChooser.MediaChooserFragment
import welrera.ru.commonapp.ui.mediaChooser.FileType

class BillAttachmentFragment : MediaChooserFragment() {
    
    companion object {
        fun newInstance(requestCode: String): BillAttachmentFragment {
            val arguments = MediaChooserArguments(
                requestCode,
                false,
                FileType.PDF,
                arrayOf(
                    MediaChoice.GET_FILE,
                    MediaChoice.MAKE_PHOTO,
                    MediaChoice.GET_PHOTO_FROM_GALLERY
                ),
                false
            ).toBundle()
            
            return BillAttachmentFragment().apply {
                this.arguments = arguments
            }
        }
    }
    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var analyticsTracker: CommandListener

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the tracker is already in place when the base
        // fragment's creation steps run.
        analyticsTracker = WelreraApplication.getComponent().analyticsTracker()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusRowBinding.bind(view).apply {
            thirdLabel.text = getString(R.string.bill_chooser_third_label)
            secondLabel.text = getString(R.string.bill_chooser_second_label)
            fourthLabel.text = getString(R.string.bill_chooser_fourth_label)
        }
    }

    override fun requestGalleryPermission() {
        // Gallery, camera photo and file picker each report "Bill"; only
        // requestCameraPermissionForScan reports "QR".
        analyticsTracker.onCommand(BillRecognitionOpenedEvent("Bill"))
        super.requestGalleryPermission()
    }

    override fun requestCameraPermission() {
        analyticsTracker.onCommand(BillRecognitionOpenedEvent("Bill"))
        super.requestCameraPermission()
    }

    override fun requestCameraPermissionForScan() {
        analyticsTracker.onCommand(BillRecognitionOpenedEvent("QR"))
        super.requestCameraPermissionForScan()
    }

    override fun openFilePicker() {
        analyticsTracker.onCommand(BillRecognitionOpenedEvent("Bill"))
        super.openFilePicker()
    }
}
