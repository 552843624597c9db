/*
 * Contract for a host that is given a fragment to attach.
 */
package welrera.ru.payments.common_payments.views

import androidx.fragment.app.Fragment

interface FragmentHost {
    fun attachFragment(modulPaymentWidgetFragment: Fragment)
}
