/*
 * Binds FragmentServicesBinding to the fragment's existing root view; requireView throws if no
 * view exists.
 */
package welrera.ru.commonapp.ui.services

import androidx.fragment.app.Fragment
import app.ui.binding.FragmentServicesBinding

class ViewBindingFactory : (Fragment) -> FragmentServicesBinding {

    override fun invoke(fragment: Fragment): FragmentServicesBinding =
        FragmentServicesBinding.bind(fragment.requireView())

}
