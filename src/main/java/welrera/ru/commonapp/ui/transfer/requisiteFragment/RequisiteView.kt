/*
 * Declares the Moxy screen contract for entering transfer requisites: a presenter pushes field
 * values, per-field error resources, submit and percentage toggles, then hands back a
 * TransferRequisites. Unless a method overrides it, each command's latest call is replayed to a
 * reattached view.
 */
package welrera.ru.commonapp.ui.transfer.requisiteFragment

import java.util.Calendar

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface RequisiteView : MvpView {

    fun finishWithResult(requisites: TransferRequisites)

    fun showContractNumber(contractNumber: String)

    fun showContractDate(contractDate: String)

    fun showAmount(amount: Double)

    fun showContractNumberError(errorTextResource: Int?)

    fun showContractDateError(errorTextResource: Int?)

    fun showAmountError(errorTextResource: Int?)

    /**
     * Runs once and is then dropped from the view state, so a re-created view does not reopen the
     * picker.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showDatePicker(date: Calendar)

    /**
     * Skipped outright when no view is attached.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun focusAmount()

    fun setSubmitEnabled(isEnabled: Boolean)

    fun setPercentageVisible(isVisible: Boolean)
}
