/*
 * Pairs the form data with the current state; the defaults give an empty form in state None.
 */
package welrera.ru.b2b_payments.ui

import welrera.ru.baseComponent.mvvm.ViewState

data class VeldeVexByQrViewState(
    val data: B2bPaymentData = B2bPaymentData(),
    val status: B2bPaymentState = B2bPaymentState.None,
) : ViewState
