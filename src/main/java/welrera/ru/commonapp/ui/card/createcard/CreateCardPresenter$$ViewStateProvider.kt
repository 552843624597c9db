package welrera.ru.commonapp.ui.card.createcard

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Supplies the view state of CreateCardPresenter for Moxy
class `CreateCardPresenter$$ViewStateProvider` : ViewStateProvider() {

	/**
	 * Each call returns a new CreateCardViewState, through which viewState commands pass.
	 */
	override fun getViewState(): MvpViewState<out MvpView> = CreateCardViewState()

}
