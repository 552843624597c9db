/*
 * Supplies Moxy with a PeriodFilterViewState that queues and replays commands for
 * PeriodFilterView.
 */
package welrera.ru.commonapp.ui.filters.periodFilter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

public class `PeriodFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView>
      = PeriodFilterViewState()
}
