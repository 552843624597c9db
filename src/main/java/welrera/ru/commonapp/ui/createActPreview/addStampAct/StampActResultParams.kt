package welrera.ru.commonapp.ui.createActPreview.addStampAct

import android.net.Uri

import java.io.Serializable

/**
 * Same fields as AddStampActParams but a separate type; both URIs may be null. They travel as
 * strings, as in AddStampActParams.
 */
data class StampActResultParams(
    val croppedSignatureUrl: Uri? = null,
    val croppedSealUrl: Uri? = null,
) : Serializable {
    private fun writeReplace(): Any = UriStrings(croppedSignatureUrl?.toString(), croppedSealUrl?.toString())

    private class UriStrings(val signature: String?, val seal: String?) : Serializable {
        private fun readResolve(): Any = StampActResultParams(signature?.let(Uri::parse), seal?.let(Uri::parse))
    }
}
