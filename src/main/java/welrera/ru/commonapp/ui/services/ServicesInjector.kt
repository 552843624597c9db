/*
 * Injection points for the services fragment and its presenter.
 */
package welrera.ru.commonapp.ui.services

interface ServicesInjector {
    fun injectFragment(fragment: ServicesFragment)
    fun injectPresenter(presenter: ServicesPresenter)
}
