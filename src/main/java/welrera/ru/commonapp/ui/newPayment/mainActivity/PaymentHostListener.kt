/*
 * Callback through which a PaymentHostFragment is handed to its host.
 */
package welrera.ru.commonapp.ui.newPayment.mainActivity

interface PaymentHostListener {
    fun attachFragment(fragment: PaymentHostFragment)
}
