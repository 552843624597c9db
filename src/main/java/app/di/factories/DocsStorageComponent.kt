/*
 * Declares injection entry points for four document storage fragments, including the host and the
 * forward-file screen. Its builder needs only the FragmentActivity, so one component built for an
 * activity can inject all four.
 */
package app.di.factories

import androidx.fragment.app.FragmentActivity
import welrera.ru.commonapp.ui.chat.docsStorage.view.DocsStorageFragment
import welrera.ru.commonapp.ui.chat.docsStorage.view.DocsStorageFragment2
import welrera.ru.commonapp.ui.chat.docsStorage.view.DocsStorageHostFragment
import welrera.ru.commonapp.ui.chat.docsStorage.view.ForwardFileFragment

interface DocsStorageComponent {
    fun injectStorageView(fragment: DocsStorageFragment2)
    fun injectStorageAdapter(fragment: ForwardFileFragment)
    fun injectStorageHelper(fragment: DocsStorageFragment)
    fun injectHostFragment(fragment: DocsStorageHostFragment)

    interface DocsStorageComponentBuilder {
        fun build(
            activity: FragmentActivity
        ): DocsStorageComponent
    }
}
