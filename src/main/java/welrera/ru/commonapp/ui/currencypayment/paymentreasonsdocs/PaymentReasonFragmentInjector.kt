/*
 * Declares a single operation that takes a PaymentReasonFragment to act upon.
 */
package welrera.ru.commonapp.ui.currencypayment.paymentreasonsdocs

interface PaymentReasonFragmentInjector {
    fun injectInto(fragment: PaymentReasonFragment)
}
