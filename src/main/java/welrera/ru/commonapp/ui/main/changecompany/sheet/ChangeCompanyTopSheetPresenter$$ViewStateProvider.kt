/*
 * Gives Moxy the view state for ChangeCompanyTopSheetPresenter, a new
 * ChangeCompanyTopSheetViewState on every call.
 */
package welrera.ru.commonapp.ui.main.changecompany.sheet

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ChangeCompanyTopSheetPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ChangeCompanyTopSheetViewState()
}
