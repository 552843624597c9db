/*
 * Carries the amounts, recipient identifiers, purpose and request id of one payment, all nullable.
 * Java serialization succeeds only if the participantInfo and paymentType values are themselves
 * serializable.
 */
package app.account

import app.obbeno.BankParticipant
import payment.PaymentKind
import java.io.Serializable

class PaymentDetails(
    val amount: Double?,
    val commission: Double?,
    val bankAccount: String?,
    val telephoneNumber: String?,
    val clientRam: String?,
    val participantInfo: BankParticipant?,
    val paymentPurpose: String?,
    val requestId: String?,
    val paymentType: PaymentKind?
) : Serializable
