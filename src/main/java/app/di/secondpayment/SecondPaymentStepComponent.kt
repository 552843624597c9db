/*
 * Declares field injection for the second payment step fragment.
 */
package app.di.secondpayment

import welrera.ru.commonapp.ui.newPayment.step2.view.SecondPaymentStepFragment

interface SecondPaymentStepComponent {
    fun inject(fragment: SecondPaymentStepFragment)
}
