/*
 * Contract through which OverdraftPresenter hands the fragment ready-formatted strings, loader
 * state, errors and PDF bytes.
 */
package welrera.ru.commonapp.ui.redesignrequisites.overdraft

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface OverdraftView : MvpView {

    fun showError(text: String)

    fun hideLoader()

    fun showLoader()

    fun showAmounts(amount: String, minPayment: String)

    fun showOverdueDebt(overdueDebt: String)

    /**
     * OneExecution runs this command once and does not replay it on reattach, so the PDF is not
     * reopened.
     */
    @OneExecution
    fun showFile(fileBytes: ByteArray)

    fun showLimits(allLimit: String, availableLimit: String, rate: String, date: String, debt: String, infoDate: String)

    fun showNextLimit(label: String, amount: String)
}
