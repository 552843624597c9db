package welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.archiveSearchChats

import androidx.fragment.app.Fragment
import app.ui.binding.ListScreenBinding

/**
 * Binds to the already inflated fragment view; requireView throws before onCreateView.
 */
class BindingInflater : (Fragment) -> ListScreenBinding {
  override fun invoke(fragment: Fragment): ListScreenBinding {
    return ListScreenBinding.bind(fragment.requireView())
  }
}
