/*
 * Supplies SignedDocumentInfo texts from Android string resources. Each property reads its
 * resource on every access, and formatSignDate passes the dot-formatted date as the format
 * argument of the sign-date string.
 */
package app.tordanor.resources

import android.content.res.Resources
import app.formatting.DateUtils
import app.resources.ResourceIds
import java.util.Date
import welrera.ru.commonapp.ui.tordanor.ui.presentation.SignedDocumentInfo

class TordaNorResources(private val resources: Resources) :
    SignedDocumentInfo {

    override val clientId: String
        get() = resources.getString(ResourceIds.signedDocumentClientId)
    override val status: String
        get() = resources.getString(ResourceIds.signedDocumentStatus)
    override val documentId: String
        get() = resources.getString(ResourceIds.signedDocumentDocumentId)

    override fun formatSignDate(dateSigned: Date?): String =
        resources.getString(
            ResourceIds.signedDocumentSignDate, DateUtils.formatDotDate(dateSigned)
        )

}
