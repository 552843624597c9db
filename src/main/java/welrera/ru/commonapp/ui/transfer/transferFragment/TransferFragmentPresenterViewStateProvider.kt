package welrera.ru.commonapp.ui.transfer.transferFragment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by the presenter's class name plus "$$ViewStateProvider".
class `TransferFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Returns a new view state on every call, so no two presenters share a command queue.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return TransferViewState()
    }
}
