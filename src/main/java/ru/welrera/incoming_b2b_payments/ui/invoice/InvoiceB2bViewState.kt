/*
 * Screen state for invoice QR creation: mutable payment data plus the current screen phase.
 */
package ru.welrera.incoming_b2b_payments.ui.invoice

import welrera.ru.baseComponent.mvvm.ViewState

data class InvoiceB2bViewState(
    var data: InvoiceB2bPaymentData = InvoiceB2bPaymentData(),
    val screenState: InvoiceB2bState = InvoiceB2bState.NoneState
) : ViewState
