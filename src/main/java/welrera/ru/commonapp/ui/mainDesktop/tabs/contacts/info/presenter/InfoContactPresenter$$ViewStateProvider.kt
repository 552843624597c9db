package welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.info.presenter

import contacts.ContactsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `InfoContactPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    /**
     * Gives Moxy a new ContactsViewState for this presenter's view.
     */
    override fun getViewState(): MvpViewState<out MvpView> =
        ContactsViewState()
}
