/*
 * Supplies Moxy with the view state for OpenChatActionPresenter: a fresh mvp.BaseViewState,
 * imported here under the alias OpenChatActionViewState.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.openChatAction

import mvp.BaseViewState as OpenChatActionViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OpenChatActionPresenter$$ViewStateProvider` : ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> {
        return OpenChatActionViewState()
    }
}
