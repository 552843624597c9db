package app.contact

import android.net.Uri
import company.Obdator
import java.io.Serializable

/**
 * Every field is optional and defaults to null. Uri is not Serializable, so the uri is written as
 * its text and parsed again when the params are read back.
 */
data class InfoContactParams(
        val id: String? = null,
        val bankCode: String? = null,
        val obdator: Obdator? = null,
        @Transient val uri: Uri? = null
): Serializable {
    private val uriText: String? = uri?.toString()

    private fun readResolve(): Any = copy(uri = uriText?.let(Uri::parse))
}
