package welrera.ru.commonapp.ui.moneybox

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Класс нужен для создания нужного вью стейта
 */
class `MoneyBoxPresenter$$ViewStateProvider` : ViewStateProvider() {
  /**
   * Every call returns a new MoneyBoxViewState instance.
   */
  override fun getViewState(): MvpViewState<out MvpView> = MoneyBoxViewState()
}
