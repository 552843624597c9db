/*
 * Carries the C2B status DTO together with the payment and subscription details the final screen
 * needs; unlike the form data, it is immutable and its subscription flag is never null.
 */
package welrera.ru.payments.payments_by_qr.ui

import app.account.SelectableBankAccount
import app.dto.SBPC2BStatusInfoDto

data class PelneTroFinalViewEvent(
    val data: SBPC2BStatusInfoDto,
    val amount: Double,
    val legalName: String?,
    val subscriptionServiceName: String?,
    val paymentPurpose: String?,
    val redirectUrl: String?,
    val transactionId: String?,
    val brandName: String?,
    val isNeedSubscription: Boolean,
    val bankAccounts: List<SelectableBankAccount>?,
    val qrCodeCheckOperationId: String?,
    val subscriptionPurpose: String?
)
