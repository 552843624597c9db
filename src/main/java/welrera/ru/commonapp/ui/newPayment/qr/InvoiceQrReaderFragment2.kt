/*
 * Shows a media chooser preset for picking invoice images from files or the gallery, with multiple
 * selection allowed. It can skip its own menu by starting one choice as soon as the view exists.
 * newInstance stores the optional autostart choice by enum name in the arguments. onCreateView
 * hides the root when that name is non-blank, and onViewCreated launches the matching action.
 */
package welrera.ru.commonapp.ui.newPayment.qr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import welrera.ru.commonapp.ui.mediaChooser.FileType
import welrera.ru.commonapp.ui.mediaChooser.MediaChoice
import welrera.ru.commonapp.ui.mediaChooser.MediaChooserArguments
import welrera.ru.commonapp.ui.mediaChooser.MediaChooserFragment
import welrera.ru.design.extensions.makeInvisible

class InvoiceQrReaderFragment2 : MediaChooserFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = super.onCreateView(inflater, container, savedInstanceState).apply {
        // Hidden while autostarting, so the chooser menu is not shown when an action starts on its
        // own.
        arguments?.getString(KEY_AUTOSTART_CHOICE)
            ?.takeIf { it.isNotBlank() }
            ?.run { makeInvisible() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.getString(KEY_AUTOSTART_CHOICE)?.let { autostartChoice ->
            when (autostartChoice) {
                MediaChoice.GET_FILE.name -> openFilePicker()
                MediaChoice.GET_PHOTO_FROM_GALLERY.name -> requestGalleryPermission()
                MediaChoice.MAKE_PHOTO.name -> requestCameraPermission()
                MediaChoice.SCAN_QR.name -> requestCameraPermissionForScan()
            }
        }
    }

    companion object {
        private const val KEY_AUTOSTART_CHOICE = "autostart_choice"

        fun newInstance(
            requestCode: String,
            autoStartChoice: MediaChoice?
        ): InvoiceQrReaderFragment2 {
            val arguments = MediaChooserArguments(
                requestCode = requestCode,
                multipleSelection = true,
                fileType = FileType.IMAGE,
                choices = arrayOf(
                    MediaChoice.GET_FILE,
                    MediaChoice.GET_PHOTO_FROM_GALLERY
                ),
                showBottomPath = false
            ).toBundle().apply {
                // A null choice stores null, which both view callbacks treat as no autostart.
                putString(KEY_AUTOSTART_CHOICE, autoStartChoice?.name)
            }
            return InvoiceQrReaderFragment2().apply { this.arguments = arguments }
        }
    }
}
