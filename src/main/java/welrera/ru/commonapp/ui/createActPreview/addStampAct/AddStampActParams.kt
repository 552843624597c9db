package welrera.ru.commonapp.ui.createActPreview.addStampAct

import android.net.Uri

import java.io.Serializable

/**
 * Serializable so it can travel in a Bundle; either image may be null.
 */
data class AddStampActParams(
    val croppedSignatureUrl: Uri? = null,
    val croppedSealUrl: Uri? = null,
) : Serializable
