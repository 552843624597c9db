/*
 * Supplies the view binding for the new-employee screen by binding the generated class to a
 * fragment's already created root view.
 */
package welrera.ru.commonapp.ui.sytavel.thirdstep

import androidx.fragment.app.Fragment
import databinding.FragmentNewEmployeModulePayBinding

class NewEmployeeBindingProvider : (Fragment) -> FragmentNewEmployeModulePayBinding {
    override fun invoke(fragment: Fragment): FragmentNewEmployeModulePayBinding {
        return FragmentNewEmployeModulePayBinding.bind(fragment.requireView())
    }
}
