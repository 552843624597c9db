/*
 * Defines the one-off view events of the B2B invoice flow as a sealed ViewEvent hierarchy, so a
 * `when` over them must handle all four cases.
 */
package ru.welrera.incoming_b2b_payments.ui.invoice

import welrera.ru.baseComponent.mvvm.ViewEvent
import welrera.ru.repository.newPayment.PaymentPurpose

sealed class InvoiceB2bEffect : ViewEvent {
    data class ShowNdsAmount(
        val text: String,
        val totalTaxAmount: String,
        val isTotalTaxFieldEnabled: Boolean,
    ) : InvoiceB2bEffect()

    data class ShowManuallyNdsHelper(
        val text: String,
    ) : InvoiceB2bEffect()

    /**
     * Every field defaults to null, so this status can be sent with any subset of the QR and
     * transaction details.
     */
    data class ShowFinalTransactionStatus(
        val payload: String? = null,
        val qrcId: String? = null,
        val expireDate: String? = null,
        val transactionId: String? = null,
    ) : InvoiceB2bEffect()

    data class StartPaymentPurposeActivity(
        val paymentPurpose: PaymentPurpose
    ) : InvoiceB2bEffect()
}
