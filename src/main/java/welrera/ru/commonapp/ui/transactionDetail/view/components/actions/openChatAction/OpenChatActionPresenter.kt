/*
 * Presenter for the open-chat action; it declares no members of its own and works with a plain
 * MvpView.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.openChatAction

import moxy.MvpView
import welrera.ru.baseComponent.BaseMvpPresenter

import moxy.InjectViewState

@InjectViewState
class OpenChatActionPresenter(

) : BaseMvpPresenter<MvpView>()
