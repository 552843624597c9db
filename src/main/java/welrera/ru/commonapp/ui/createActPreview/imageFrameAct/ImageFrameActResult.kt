/*
 * Bundle argument for the frame screen: image type, source URI as text, and a cropped Uri.
 */
package welrera.ru.commonapp.ui.createActPreview.imageFrameAct

import android.net.Uri

import java.io.Serializable

import welrera.ru.commonapp.ui.createActPreview.util.CroppedImageType

data class ImageFrameActResult(
    val typeAddingAct: CroppedImageType = CroppedImageType.NONE,
    val fileUriString: String? = null,
    val fileUriCropped: Uri? = null,
) : Serializable
