/*
 * Moxy view contract for the option list: loader toggles, the loaded options, or a load error,
 * with only the latest command replayed.
 */
package welrera.ru.commonapp.ui.tariffs.options

import app.option.model.Option
import moxy.MvpView
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = SingleStateStrategy::class)
interface OptionsListView : MvpView {

  fun hideLoader()

  fun showOptions(options: List<Option>)

  fun showLoadError(throwable: Throwable)

  fun showLoader()
}
