package purpose

import app.payments.format.PaymentPurposeFormatter

/**
 * Purpose text the NDS option adds to an empty purpose, as the payment purpose formatter builds it.
 */
fun purposeForNds(ndsType: String): String =
    PaymentPurposeFormatter("", 0.0, ndsType).buildPaymentRequest().fullPurpose.trim()
