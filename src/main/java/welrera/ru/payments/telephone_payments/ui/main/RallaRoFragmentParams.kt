/*
 * Serializable arguments for the telephone payment screen; every field except openedFrom has a
 * default, so callers need pass only what they know.
 */
package welrera.ru.payments.telephone_payments.ui.main

import app.evmeren.PointOwnerType
import payment.PaymentKind
import java.io.Serializable

/**
 * timeoutWaitingCommissionPush defaults to 30 but is nullable, so a caller may pass null
 * explicitly; showToolbar is private and cannot be read outside this class.
 */
data class RallaRoFragmentParams(
    val repeatPayment: Boolean = false,
    val bySbpC2C: Boolean = false,
    val bankAccountId: String? = null,
    val telephoneNumber: String? = null,
    val bankName: String? = null,
    val amount: Double? = null,
    val paymentPurpose: String? = null,
    private val showToolbar: Boolean = false,
    val paymentType: PaymentKind? = null,
    val obdatorBankBic: String? = null,
    val timeoutWaitingCommissionPush: Long? = 30L,
    val openedFrom: PointOwnerType
) : Serializable
