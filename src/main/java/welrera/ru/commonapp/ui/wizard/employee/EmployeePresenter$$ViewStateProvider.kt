/*
 * Gives Moxy an EmployeeViewState to use as EmployeePresenter's view state.
 */
package welrera.ru.commonapp.ui.wizard.employee

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EmployeePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return EmployeeViewState()
    }
}
