/*
 * Declares injection entry points for the chat and task list screens, including their search and
 * archive variants, with one method per fragment type.
 */
package app.di.factories

import androidx.fragment.app.FragmentActivity
import welrera.ru.commonapp.ui.chat.tasks.view.ChatsFragment
import welrera.ru.commonapp.ui.chat.tasks.view.TasksFragment
import welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.ArchiveChatsFragment
import welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.archiveSearchChats.ArchiveSearchChatsFragment
import welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.tasksArchive.TasksArchiveFragment
import welrera.ru.commonapp.ui.chat.tasks.view.searchChats.SearchChatsFragment

interface ChatsComponent {

    fun injectSearchChats(fragment: SearchChatsFragment)

    fun injectTasksArchive(fragment: TasksArchiveFragment)

    fun injectTasksAdapter(fragment: TasksFragment)

    fun injectChatsFragment(fragment: ChatsFragment)

    fun injectArchiveChats(fragment: ArchiveChatsFragment)

    fun injectArchiveSearchChats(fragment: ArchiveSearchChatsFragment)

    /**
     * The builder's only input is the FragmentActivity, so a ChatsComponent has to be built for an
     * activity before any inject method is called.
     */
    interface ChatsComponentBuilder {
        fun build(
            activity: FragmentActivity
        ): ChatsComponent
    }

}
