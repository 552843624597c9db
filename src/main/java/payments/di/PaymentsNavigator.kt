/*
 * Navigation contract for the payments screens. Each call receives a fragment to show: the
 * payments menu, a single payment, or the individual payments menu.
 */
package payments.di

import welrera.ru.payments.payments_integration.ui.paymentsFragment.PaymentFragment
import welrera.ru.payments.payments_integration.ui.paymentsMenu.PaymentsMenuFragment
import welrera.ru.payments.payments_integration.ui.paymentsMenuIndividual.IndividualPaymentsMenuFragment

interface PaymentsNavigator {
    fun openPaymentsMenu(fragment: PaymentsMenuFragment)
    fun openPayment(fragment: PaymentFragment)
    fun openIndividualPaymentsMenu(fragment: IndividualPaymentsMenuFragment)
}
