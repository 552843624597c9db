/*
 * Provides EditNdsViewState as the view state the presenter's viewState calls go through.
 */
package welrera.ru.commonapp.ui.createAct.editNdsAct

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EditNdsActPresenter$$ViewStateProvider` : ViewStateProvider() {

  override fun getViewState(): MvpViewState<out MvpView> {
    return EditNdsViewState()
  }
}
