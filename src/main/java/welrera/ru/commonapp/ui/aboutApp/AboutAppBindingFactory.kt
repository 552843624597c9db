/*
 * Binds the about-screen layout to a fragment's already inflated root view for the binding
 * delegate.
 */
package welrera.ru.commonapp.ui.aboutApp

import androidx.fragment.app.Fragment
import welrera.ru.commonapp.databinding.FragmentAboutAppBinding

internal class AboutAppBindingFactory : ((Fragment) -> FragmentAboutAppBinding) {
    override fun invoke(fragment: Fragment) = FragmentAboutAppBinding.bind(fragment.requireView())
}
