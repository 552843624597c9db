/*
 * Returns a new TordaNorPresenterViewState on every call as SignDocumentPresenter's view state.
 */
package welrera.ru.commonapp.ui.tordanor.ui.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SignDocumentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = TordaNorPresenterViewState()
}
