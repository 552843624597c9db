package app.sbp.info

import java.io.Serializable

/**
 * A checked payment by phone number, ready to be confirmed: what the transfer check returned
 * (request id, recipient name, commission) together with what the client entered.
 */
data class SbpTelephonePaymentInfo(
    val requestId: String?,
    val clientRam: String?,
    val commission: Double?,
    val amount: Double?,
    val bankAccountId: String?,
    val telephoneNumber: String?,
    val paymentPurpose: String?
) : Serializable
