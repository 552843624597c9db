package welrera.ru.commonapp.ui.newPayment.qr

import app.account.PaymentCategory
import payment.tax.PaymentDetails
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Представление - сканер штрихкода/qr-кода
 *
 */
interface InvoiceQrView : MvpView {
    /**
     * Возврат результата сканирования
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showResult(paymentDetails: PaymentDetails?,
                   sbpQrId: String = "",
                   paymentType: PaymentCategory? = null)

    /**
     * показать диалог с ошибкой по выбранному документу
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showIssueDialog(issueType: QrIssueType,
                        picChooserMediaChoiceExtra: String?)

    /**
     * показать диалог с загрузкой
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoading()

    /**
     * спрятать показанный диалог с загрузкой
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideLoading()

    /**
     * Отображение сообщения об ошибке
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError()

    /**
     * One-shot command: Moxy does not replay it when the view reattaches. It opens SBP settings
     * for the scanned SBP QR id, which may be null.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSbpSettings(sbpQrId: String?)

    /**
     * One-shot like the rest, so the final-stage dialog is not shown again after the view is
     * recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFinalStage()
}
