/*
 * Wraps a fragment's already inflated root view in a FragmentChatTasksNcBinding, for use as a view
 * binding factory.
 */
package welrera.ru.commonapp.ui.chat.tasks.view

import androidx.fragment.app.Fragment
import welrera.ru.commonapp.databinding.FragmentChatTasksNcBinding

class BindingFactory : Function1<Fragment, FragmentChatTasksNcBinding> {

  override fun invoke(fragment: Fragment): FragmentChatTasksNcBinding = FragmentChatTasksNcBinding.bind(fragment.requireView())

}
