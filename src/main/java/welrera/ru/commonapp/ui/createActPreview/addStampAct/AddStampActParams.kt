package welrera.ru.commonapp.ui.createActPreview.addStampAct

import android.net.Uri

import java.io.Serializable

/**
 * Serializable so it can travel in a Bundle; either image may be null. Uri is not Serializable,
 * so the uris travel as their strings and are parsed back.
 */
data class AddStampActParams(
    val croppedSignatureUrl: Uri? = null,
    val croppedSealUrl: Uri? = null,
) : Serializable {
    private fun writeReplace(): Any = UriStrings(croppedSignatureUrl?.toString(), croppedSealUrl?.toString())

    private class UriStrings(val signature: String?, val seal: String?) : Serializable {
        private fun readResolve(): Any = AddStampActParams(signature?.let(Uri::parse), seal?.let(Uri::parse))
    }
}
