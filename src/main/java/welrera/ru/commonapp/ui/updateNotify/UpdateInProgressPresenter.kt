/*
 * A presenter with no behaviour beyond BaseMvpPresenter, bound to a plain MvpView.
 */
package welrera.ru.commonapp.ui.updateNotify

import welrera.ru.baseComponent.BaseMvpPresenter
import moxy.InjectViewState
import moxy.MvpView

@InjectViewState
class UpdateInProgressPresenter : BaseMvpPresenter<MvpView>()
