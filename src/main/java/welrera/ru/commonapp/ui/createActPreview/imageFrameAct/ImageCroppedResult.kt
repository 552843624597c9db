package welrera.ru.commonapp.ui.createActPreview.imageFrameAct

import android.net.Uri

import java.io.Serializable

import welrera.ru.commonapp.ui.createActPreview.util.CroppedImageType

/**
 * Defaults to NONE with no URI, so an empty instance is valid. Uri is not Serializable, so the
 * uri travels as its string and is parsed back, as in AddStampActParams.
 */
data class ImageCroppedResult(
    val typeAddingAct: CroppedImageType = CroppedImageType.NONE,
    val fileUriCropped: Uri? = null,
) : Serializable {
    private fun writeReplace(): Any = UriString(typeAddingAct, fileUriCropped?.toString())

    private class UriString(val type: CroppedImageType, val uri: String?) : Serializable {
        private fun readResolve(): Any = ImageCroppedResult(type, uri?.let(Uri::parse))
    }
}
