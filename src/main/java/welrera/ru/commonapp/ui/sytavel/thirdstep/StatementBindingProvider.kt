/*
 * Binds a fragment's existing root view to the online payment statement layout; requireView throws
 * when the fragment has no view.
 */
package welrera.ru.commonapp.ui.sytavel.thirdstep

import androidx.fragment.app.Fragment
import databinding.FragmentOnlinePaymentStatementBinding

class StatementBindingProvider : (Fragment) -> FragmentOnlinePaymentStatementBinding {

    override fun invoke(fragment: Fragment): FragmentOnlinePaymentStatementBinding {
        return FragmentOnlinePaymentStatementBinding.bind(fragment.requireView())
    }
}
