/*
 * Single-method callback that supplies dependencies to a SuccessPaymentFragment instance.
 */
package welrera.ru.commonapp.ui.newPayment.success

fun interface SuccessPaymentFragmentInjector {
    fun inject(fragment: SuccessPaymentFragment)
}
