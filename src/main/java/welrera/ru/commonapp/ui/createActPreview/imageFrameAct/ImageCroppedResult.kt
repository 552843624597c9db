package welrera.ru.commonapp.ui.createActPreview.imageFrameAct

import android.net.Uri

import java.io.Serializable

import welrera.ru.commonapp.ui.createActPreview.util.CroppedImageType

/**
 * Defaults to NONE with no URI, so an empty instance is valid.
 */
data class ImageCroppedResult(
    val typeAddingAct: CroppedImageType = CroppedImageType.NONE,
    val fileUriCropped: Uri? = null,
) : Serializable
