/*
 * Lists the screen operations the presenter calls through Moxy's viewState. Two methods set their
 * own replay strategy for when the view is recreated.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOtherCard

import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import payment.refill.RefillPaymentPurposePreset
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface RefillFromOtherCardView : MvpView {
    fun showLoading()
    fun hideLoading()

    fun showError(message: String)
    fun clearCommission()

    fun showCommission(comission: Double?)
    fun showZeroCommission()

    fun showCommissionLoading()
    fun hideCommissionLoading()

    /**
     * Only the latest account is kept and replayed to a reattached view.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showBankAccount(bankAccount: BankAccount)

    fun showPurpose(purpose: String)

    /**
     * The preset list is delivered once and is not replayed after reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPurposePresets(purposePresets: List<RefillPaymentPurposePreset>)

    fun showRefillSuccess()

}
