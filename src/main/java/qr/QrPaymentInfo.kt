package qr

/**
 * What a scanned B2B QR code fills the payment form with. Null fields were absent in the QR.
 */
data class QrPaymentInfo(
    val purpose: String? = null,
    val tspName: String? = null,
    val recipient: String? = null,
    val amount: Double? = null,
    val withNds: Boolean? = null,
    val taxAmount: Double? = null,
)
