/*
 * Closed set of one-off payment effects: loading toggles, a saved-payment toast, and a throwable
 * to resolve.
 */
package welrera.ru.commonapp.ui.newPayment.mainActivity

sealed class PaymentEffect {
    data object Default : PaymentEffect()
    data object ShowLoading : PaymentEffect()
    data object HideLoading : PaymentEffect()
    data object ShowPaymentSavedToast : PaymentEffect()
    data class ResolveError(val throwable: Throwable) : PaymentEffect()
}
