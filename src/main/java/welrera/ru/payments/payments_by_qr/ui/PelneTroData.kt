/*
 * Holds the mutable state of the QR payment form, from amount and payee names to the chosen
 * account, limits and subscription fields.
 */
package welrera.ru.payments.payments_by_qr.ui

import app.account.SbpPaymentLimits
import app.account.SelectableBankAccount
import payment.model.QrCodeType

/**
 * Every field is a var with a default, so a no-argument instance exists; the defaults mix empty
 * strings and nulls, so checks on these fields must handle both.
 */
data class PelneTroData(
    var amount: Double = 0.0,
    var legalName: String? = "",
    var bankAccountId: String? = "",
    var isSbpConnected: Boolean? = null,
    var paymentPurpose: String? = null,
    var selectableBankAccount: SelectableBankAccount? = null,
    var bankAccounts: List<SelectableBankAccount>? = null,
    var paymentLimits: SbpPaymentLimits? = SbpPaymentLimits(),
    var qrCodeCheckOperationId: String? = "",
    var redirectUrl: String? = null,
    var transactionId: String? = null,
    var brandName: String? = "",
    var isAmountValid: Boolean? = false,
    var qrCodeType: QrCodeType? = null,
    var subscriptionPurpose: String? = null,
    var subscriptionServiceName: String? = null
)
