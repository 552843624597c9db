/*
 * Supplies CardContactPresenter with its view state, a CardContactViewState from the view package.
 */
package welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.cardContact.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.cardContact.view.CardContactViewState

open class `CardContactPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new CardContactViewState; the class is open, so a subclass may override
     * this.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return CardContactViewState()
    }
}
