/*
 * Presenter that holds only the companySigner flag: the view sets it during init and reads it on
 * click.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.clarifyOutcomeAction

import welrera.ru.baseComponent.BaseMvpPresenter
import moxy.InjectViewState
import moxy.MvpView

@InjectViewState
class ClarifyOutcomeActionPresenter :
    BaseMvpPresenter<MvpView>() {

    var companySigner: Boolean = false
}
