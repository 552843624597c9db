/*
 * Contract for code that fills a payment-reasons documents action view when bind is called.
 */
package ui.paymentreasons

import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.paymentReasonsDocsAction.PaymentReasonsDocsActionView

interface PaymentReasonsDocsActionViewBinder {

    fun bind(view: PaymentReasonsDocsActionView)
}
