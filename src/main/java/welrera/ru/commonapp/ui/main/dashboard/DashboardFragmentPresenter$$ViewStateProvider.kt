/*
 * Gives Moxy the view state for DashboardFragmentPresenter: each call builds a new MainViewState
 * from the main package.
 */
package welrera.ru.commonapp.ui.main.dashboard

import welrera.ru.commonapp.ui.main.MainViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DashboardFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = MainViewState()
}
