/*
 * Binds the invoice payment layout to the fragment's existing view; requireView throws if called
 * before the view exists.
 */
package welrera.ru.commonapp.ui.invoicePayment

import androidx.fragment.app.Fragment
import databinding.FragmentInvoicePaymentBinding

class ViewBindingFactory : (Fragment) -> FragmentInvoicePaymentBinding {
    override fun invoke(fragment: Fragment) = FragmentInvoicePaymentBinding.bind(fragment.requireView())
}
