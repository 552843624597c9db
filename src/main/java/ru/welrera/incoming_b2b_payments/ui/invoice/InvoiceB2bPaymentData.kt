/*
 * Mutable invoice input holder: amount starts at 0.0 and the optional fields at null.
 */
package ru.welrera.incoming_b2b_payments.ui.invoice

data class InvoiceB2bPaymentData(
    var nds: String = "WithoutNds",
    var amount: Double = 0.0,
    var totalTaxAmount: Double? = null,
    var paymentPurpose: String? = null,
    var validUntilDate: Int? = null,
)
