package welrera.ru.commonapp.ui.authorization.fragments.pinCalculation.presenter

import welrera.ru.commonapp.ui.authorization.fragments.pinCalculation.view.PinCalculationViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy finds this class by the presenter's name. Each call returns a new PinCalculationViewState.
 */
class `PinCalculatePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PinCalculationViewState()
}
