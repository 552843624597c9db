/*
 * Commands the presenter sends to the payment-reason screen: fill the list, start a download, show
 * or share files, and show or hide loading. Every command except hideLoading uses a one-execution
 * strategy, via the alias or an explicit annotation, so Moxy does not replay it when a view
 * reattaches.
 */
package welrera.ru.commonapp.ui.currencypayment.paymentreasonsdocs

import app.payment.PaymentReasonsDocV2
import java.io.File
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.OneExecution

interface PaymentReasonView : MvpView {
    @OneExecution
    fun fillList(paymentReasonsDocs: List<PaymentReasonsDocV2>, date: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startService(url: String, from_multiple: Boolean, name: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFile(file: File)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoading()

    fun hideLoading()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun shareFiles(files: List<File>)
}
