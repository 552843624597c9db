/*
 * Moxy view contract for the own-card refill screen, covering the purpose text, agreement block,
 * card list, commission, the receiving bank account and the errors and dialogs. Commands without
 * an explicit strategy follow the default Moxy applies to this view.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOwnCard

import app.card2.LorreVo
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import welrera.ru.repository.bankaccounts.datamodel.BankAccount

interface RefillFromOwnCardView : MvpView {

    // ----- Базовые состояния экрана -----
    fun fillPurpose(title: String)

    fun showAgreementLayout()

    /**
     * One-execution commands such as this failure message are delivered once and are not replayed
     * to a view that reattaches later.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onLoadCardsInfoFailed(message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSuccessRefillDialog()

    fun onLoadLorreVoListProgress()

    fun comissionCalculationError()

    fun hideAgreementLayout()

    /**
     * Loading state is one-execution, so a recreated view does not get the last loading flag back
     * from the view state.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setLoading(isLoading: Boolean)

    // ----- Состояния RefillFromOwnCard -----
    fun onLoadLorreVoListSuccess(cards: List<LorreVo>)

    /**
     * Add-to-end-single keeps only the latest card in the view state, replacing earlier calls, and
     * replays it on reattach.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLastPaymentCard(obdatorCard: LorreVo)

    fun fillComission(comission: Double?, amount: Double?)

    fun setNextStepButtonEnabled(isVisible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showWebView(errorMessage: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillBankAccount(bankAccount: BankAccount, newReceiverSchet: String)
}
