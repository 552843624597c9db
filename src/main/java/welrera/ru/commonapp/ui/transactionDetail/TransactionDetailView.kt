package welrera.ru.commonapp.ui.transactionDetail

import app.commission2.ShortTransactionCommissionDto as CommissionData
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.bl.transactions.dataModel.Warning
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import app.sytalio.PaymentDocument as TransactionItem

/**
 * Each command keeps only its latest call and replays it when the view reattaches. closeFragment
 * runs once and is not replayed, so a recreated view is not closed again.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface TransactionDetailView : MvpView {
	// shows layout for transaction and its children
	fun showTransactionDetails(blInfo: ShortTransactionInfo, children: List<TransactionItem>, isSigner: Boolean)

	// set commission for transaction
	fun showCommission(value: CommissionData)
	// show commission tariff warning
	fun showCommissionTariff(details: Warning?)
	// show or hide commission progress
	fun setProgressVisible(visibility: Boolean)
	// show or hide transaction loader
	fun setLoaderVisible(loadingVisible: Boolean)
	// close fragment
	@StateStrategyType(OneExecutionStateStrategy::class)
	fun closeFragment()
	// show error
	fun showError(error: Throwable)
}
