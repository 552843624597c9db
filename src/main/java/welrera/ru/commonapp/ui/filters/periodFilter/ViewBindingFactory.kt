/*
 * Binds FragmentPeriodFilterBinding to the fragment's current view; requireView throws if no view
 * exists yet.
 */
package welrera.ru.commonapp.ui.filters.periodFilter

import androidx.fragment.app.Fragment
import welrera.ru.commonapp.databinding.FragmentPeriodFilterBinding

class ViewBindingFactory : (Fragment) -> FragmentPeriodFilterBinding {

    override fun invoke(fragment: Fragment) = FragmentPeriodFilterBinding.bind(fragment.requireView())
}
