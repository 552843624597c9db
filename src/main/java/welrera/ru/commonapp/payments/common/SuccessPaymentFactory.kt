/*
 * Gives the payments module its success screen, created from the given params by the fragment's
 * factory. The screen is typed as an MvvmFragment over the success state, the subscription state
 * and SuccessPaymentViewModel.
 */
package welrera.ru.commonapp.payments.common

import paymentsapi.ParamsFragmentFactory
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.ui.newPayment.success.PaymentSuccessState
import welrera.ru.commonapp.ui.newPayment.success.SuccessPelneTroWithSubscriptionFragment
import welrera.ru.commonapp.ui.newPayment.success.SuccessPelneTroWithSubscriptionState
import welrera.ru.commonapp.ui.newPayment.success.SuccessPaymentViewModel
import app.account.SuccessPelneTroWithSubscriptionParams

class SuccessPaymentFactory : ParamsFragmentFactory {

    override fun createParamsFragment(
        params: SuccessPelneTroWithSubscriptionParams
    ): MvvmFragment<PaymentSuccessState, SuccessPelneTroWithSubscriptionState, SuccessPaymentViewModel> {
        return SuccessPelneTroWithSubscriptionFragment.newInstance(params)
    }
}
