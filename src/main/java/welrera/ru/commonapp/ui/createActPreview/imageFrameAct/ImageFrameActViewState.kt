/*
 * Immutable screen state that is replaced through copy on each change.
 */
package welrera.ru.commonapp.ui.createActPreview.imageFrameAct

import android.graphics.Bitmap
import android.net.Uri
import app.files.ActFile
import welrera.ru.baseComponent.mvvm.ViewState
import welrera.ru.commonapp.ui.createActPreview.util.CroppedImageType

/**
 * The all-default instance is the starting state: no file, no image and type NONE.
 */
data class ImageFrameActViewState(
    val status: ImageFrameActEvent = ImageFrameActEvent.Initial,
    val typeAddingAct: CroppedImageType = CroppedImageType.NONE,
    val file: ActFile? = null,
    val imageBitmap: Bitmap? = null,
    val fileUriCropped: Uri? = null,
) : ViewState
