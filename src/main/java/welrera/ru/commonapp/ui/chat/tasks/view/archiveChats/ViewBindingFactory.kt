/*
 * Binds the archive-chats layout binding to a fragment's existing root view, for use as the
 * viewBinding delegate's factory.
 */
package welrera.ru.commonapp.ui.chat.tasks.view.archiveChats

import androidx.fragment.app.Fragment
import welrera.ru.commonapp.databinding.FragmentArchiveChatsBinding

class ViewBindingFactory : (Fragment) -> FragmentArchiveChatsBinding {
    override fun invoke(fragment: Fragment) = FragmentArchiveChatsBinding.bind(fragment.requireView())
}
