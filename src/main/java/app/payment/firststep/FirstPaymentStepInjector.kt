/*
 * Declares one method that supplies dependencies to the first payment step fragment.
 */
package app.payment.firststep

import welrera.ru.commonapp.ui.newPayment.step1.view.FirstPaymentStepFragment

interface FirstPaymentStepInjector {
    fun inject(fragment: FirstPaymentStepFragment)
}
