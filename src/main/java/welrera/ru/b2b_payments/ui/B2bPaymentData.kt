/*
 * Holds the editable inputs and fetched results of a B2B payment form: the chosen account, the
 * amount, the commission and tax figures, and the QR check operation id.
 */
package welrera.ru.b2b_payments.ui

import app.account.SelectableBankAccount

/**
 * Every field is a var with a default, so an empty B2bPaymentData() is valid; the generated copy()
 * is shallow and shares the same bankAccounts list.
 */
data class B2bPaymentData(
    var selectableBankAccount: SelectableBankAccount? = null,
    var nds: String = "WithoutNds",
    var commission: Double? = null,
    var totalTaxAmount: Double? = null,
    var totalTaxAmountInQr: Double? = null,
    var takeTax: Boolean? = null,
    var amount: Double = 0.0,
    var legalName: String? = "",
    var paymentPurpose: String? = null,
    var bankAccounts: List<SelectableBankAccount>? = null,
    var qrCodeCheckOperationId: String = "",
    var redirectUrl: String? = null,
    var brandName: String? = "",
    var isCommissionValidationError: Boolean = false,
    var isCommissionLoading: Boolean = false,
    var isPendingStatusRepeated: Boolean = false
)
