package app.contact

import android.net.Uri
import company.Obdator
import java.io.Serializable

/**
 * Every field is optional and defaults to null.
 */
data class InfoContactParams(
        val id: String? = null,
        val bankCode: String? = null,
        val obdator: Obdator? = null,
        val uri: Uri? = null
): Serializable
