/*
 * Binds FragmentPaymentApproveBinding to the fragment's existing root view; requireView throws
 * when no view exists yet.
 */
package welrera.ru.payments.telephone_payments.ui.paymentApprove

import androidx.fragment.app.Fragment
import welrera.ru.payments.telephone_payments.databinding.FragmentPaymentApproveBinding

class ViewBindingFactory : (Fragment) -> FragmentPaymentApproveBinding {

    override fun invoke(fragment: Fragment): FragmentPaymentApproveBinding = FragmentPaymentApproveBinding
        .bind(fragment.requireView())
}
