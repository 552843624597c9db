/*
 * Immutable holder of QR payment ids, error, amounts, names, redirect and tax data.
 */
package payments.wellenix

/**
 * sbpOperationId defaults to an empty string, unlike the other nullable fields, which default to
 * null.
 */
data class B2bByQrFinalViewData(
    val sbpOperationId: String? = "",
    val qrConfirmOperationId: String? = null,
    val qrCheckOperationId: String? = null,
    val error: String? = null,
    val amount: Double = 0.0,
    val legalName: String? = null,
    val brandName: String? = null,
    val totalTaxAmount: Double? = null,
    val redirectUrl: String? = null,
    val paymentPurpose: String? = null,
    val commission: Double? = null,
    val takeTax: Boolean? = null
)
