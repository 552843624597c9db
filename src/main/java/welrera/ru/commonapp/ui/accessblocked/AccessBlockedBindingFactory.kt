/*
 * Binds the access-blocked layout to a fragment's root view; because of requireView, calling it
 * before view creation throws.
 */
package welrera.ru.commonapp.ui.accessblocked

import androidx.fragment.app.Fragment
import welrera.ru.commonapp.databinding.FragmentAccessBlockedBinding

internal class AccessBlockedBindingFactory : ((Fragment) -> FragmentAccessBlockedBinding) {
			override fun invoke(fragment: Fragment) = FragmentAccessBlockedBinding.bind(fragment.requireView())
}
