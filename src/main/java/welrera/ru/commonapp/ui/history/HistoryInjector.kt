/*
 * Injects dependencies into the history fragment and its presenter.
 */
package welrera.ru.commonapp.ui.history

interface HistoryInjector {

    fun injectFragment(fragment: HistoryFragment)

    fun injectPresenter(presenter: HistoryFragmentPresenter)
}
