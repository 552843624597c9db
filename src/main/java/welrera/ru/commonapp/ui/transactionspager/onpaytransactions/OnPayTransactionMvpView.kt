/*
 * Declares the commands a presenter can send to the screen of documents awaiting payment: counts
 * and the selection summary, errors, sign-confirmation loaders, the signer sheet and the company
 * debts popup. Methods marked OneExecutionStateStrategy run once and are not replayed when a view
 * reattaches, which suits toasts, snackbars and dialogs. Methods marked SkipStrategy are dropped
 * if no view is attached when they are called.
 */
package welrera.ru.commonapp.ui.transactionspager.onpaytransactions

import app.company.blocking.CompanyDebtsPopupModel
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import java.math.BigDecimal

interface OnPayTransactionMvpView : MvpView {

    fun showTransactionCount(count: Int)

    fun openTransactionById(id: String)

    fun showSelectedSummary(count: Int, sum: BigDecimal)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorSnackbar(errorText: String)

    /**
     * Убрать загрузку подтверждения подписи
     */
    @StateStrategyType(SkipStrategy::class)
    fun hideSignLoader()

    /**
     * Показать загрузку подтверждения подписи
     */
    @StateStrategyType(SkipStrategy::class)
    fun showSignLoader()

    /**
     * firstCount and secondCount fill plural strings in the view; when both equal 1, a fixed
     * single-document message is used instead.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCountsMessage(firstCount: Int, secondCount: Int)

    fun hidePayButton()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showResolvedError(error: Throwable)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun dismissSigner()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showToast(text: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSignerSheet(phone: String, requestCode: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onSignError(e: Throwable)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSignerLoader()

    fun subscribeToUpdates()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCompanyDebtsPopup(companyDebtsPopupModel: CompanyDebtsPopupModel)
}
