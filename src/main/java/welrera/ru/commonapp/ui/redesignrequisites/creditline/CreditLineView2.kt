/*
 * Moxy view contract for the credit line screen. CreditLinePresenter pushes title, limits, payment
 * rows, overdue debt, bank and cashbox sources, loading state, PDF bytes and errors through these
 * commands. Methods marked OneExecution run once and are not replayed to a view that reattaches;
 * the others follow the view state's default strategy.
 */
package welrera.ru.commonapp.ui.redesignrequisites.creditline

import app.creditline2.CreditLinePayment
import app.creditline2.CreditLineSource
import welrera.ru.repository.creditline.datamodel.CreditLineInfo
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface CreditLineView : MvpView {

    /**
     * Receives a string resource id chosen by credit type.
     */
    fun setTitle(title: Int)

    /**
     * Receives View.VISIBLE or View.GONE from the presenter.
     */
    fun setCashboxVisibility(visibility: Int)

    fun showCashboxes(cashboxes: List<CreditLineSource>)

    fun showBanks(banks: List<CreditLineSource>)

    @OneExecution
    fun resetSources()

    fun hideCashboxesLoading()

    fun hideBanksLoading()

    fun showEmptySources()

    @OneExecution
    fun showLoading()

    @OneExecution
    fun showPdf(data: ByteArray)

    @OneExecution
    fun hideLoading()

    fun showAvailableLimit(
        availableLimit: String,
        limitDetails: String,
        creditLine: CreditLineInfo
    )

    fun showNewLimit(newLimitColor: Int, newLimit: String, newLimitDate: String)

    fun showError(message: String)

    fun showPaymentItems(paymentItems: List<CreditLinePayment>)

    fun showOverdueDebt(debtText: String)
}
