package welrera.ru.commonapp.ui.createActPreview.addStampAct

import android.net.Uri

import java.io.Serializable

/**
 * Same fields as AddStampActParams but a separate type; both URIs may be null.
 */
data class StampActResultParams(
    val croppedSignatureUrl: Uri? = null,
    val croppedSealUrl: Uri? = null,
) : Serializable
