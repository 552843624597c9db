/*
 * Builds this screen's binding from the fragment's already created root view; requireView throws
 * when no view exists yet.
 */
package welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.archiveSearchChats

import androidx.fragment.app.Fragment
import welrera.ru.commonapp.databinding.FragmentArchiveSearchChatsBinding

class BindingInflater : (Fragment) -> FragmentArchiveSearchChatsBinding {
  override fun invoke(fragment: Fragment): FragmentArchiveSearchChatsBinding {
    return FragmentArchiveSearchChatsBinding.bind(fragment.requireView())
  }
}
