/*
 * Two navigation view states that dismiss or cancel the payment flow.
 */
package welrera.ru.commonapp.ui.newPayment.mainActivity

import welrera.ru.baseComponent.mvvm.ViewState

sealed class PaymentNavigation : ViewState {
    object Dismiss : PaymentNavigation()
    object Cancel : PaymentNavigation()
}
