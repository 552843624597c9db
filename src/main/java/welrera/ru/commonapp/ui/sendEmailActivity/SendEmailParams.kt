/*
 * A Serializable holder for the optional phone, email and message, plus the ObdatorType and the
 * transaction id.
 */
package welrera.ru.commonapp.ui.sendEmailActivity

import java.io.Serializable

data class SendEmailParams(
    val phone: String?,
    val email: String?,
    val message: String?,
    val transactionObdatorType: ObdatorType,
    val transactionId: String
) : Serializable
