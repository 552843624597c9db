/*
 * Fills a StarActionView's dependencies, the first thing its constructor requests.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.starAction

interface StarActionInjector {
    fun inject(view: StarActionView)
}
