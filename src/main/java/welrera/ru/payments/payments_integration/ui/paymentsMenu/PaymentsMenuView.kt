/*
 * Declares the commands the payments menu presenter sends to its screen. Each command carries a
 * Moxy state strategy that decides whether it is kept and replayed when a view attaches again.
 */
package welrera.ru.payments.payments_integration.ui.paymentsMenu

import androidx.fragment.app.Fragment
import welrera.ru.bl.transactions.dataModel.DraftsCounterModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import app.account.PaymentCategory

interface PaymentsMenuView : MvpView {
    /**
     * One-shot: executed once and never replayed, so attaching the view again does not reopen the
     * payment form.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPaymentForm(fragment: Fragment?, paymentType: PaymentCategory)

    /**
     * AddToEnd keeps every call in order, so each feature's enable state is replayed on reattach.
     */
    @StateStrategyType(AddToEndStrategy::class)
    fun setPaymentTypeEnabled(paymentType: PaymentCategory, enabled: Boolean)

    /**
     * AddToEndSingle keeps only the latest call, so a reload replaces the previous counter.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTransactionsSummary(drafts: DraftsCounterModel)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDraftsSummary(drafts: DraftsCounterModel)

    @StateStrategyType(AddToEndStrategy::class)
    fun showNoPaymentOptions(isAvailable : Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSbpAvailability(isAvailable : Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showMoneyCollectionAvailability(isAvailable : Boolean)

    @StateStrategyType(AddToEndStrategy::class)
    fun showCardPaymentOnly()

    @StateStrategyType(AddToEndStrategy::class)
    fun showTelephonePaymentOnly()
}
