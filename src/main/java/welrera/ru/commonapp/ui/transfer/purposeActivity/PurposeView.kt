/*
 * Commands the presenter sends to the purpose screen. By default Moxy keeps only the latest call
 * of each command and replays it to a reattached view, so the selection, counter, button state and
 * error survive recreation.
 */
package welrera.ru.commonapp.ui.transfer.purposeActivity

import androidx.annotation.StringRes
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import app.transfer.purpose.Purpose

@StateStrategyType(AddToEndSingleStrategy::class)
interface PurposeView : MvpView {

  fun selectPurpose(position: Int)

  fun showDescription(description: String)

  fun setConfirmEnabled(enabled: Boolean)

  fun showCounter(text: String)

  /**
   * Runs only once and is not replayed, so a recreated view never publishes the result or
   * navigates back again.
   */
  @StateStrategyType(OneExecutionStateStrategy::class)
  fun returnResult(purposeActivityResult: PurposeActivityResult)

  fun showDescriptionInput()

  fun showError(@StringRes messageRes: Int)

  fun showPurposes(availablePurposes: List<Purpose>)
}
