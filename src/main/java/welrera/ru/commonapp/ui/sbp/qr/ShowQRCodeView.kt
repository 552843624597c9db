/*
 * Lists the screen commands the QR presenter sends. OneExecutionStateStrategy applies to every
 * command here, so each one reaches an attached view once and is not replayed after recreation,
 * including showLoading.
 */
package welrera.ru.commonapp.ui.sbp.qr

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface ShowQRCodeView : MvpView {
    fun showQRImage(qrImage: String)

    fun showNetworkError()

    fun showError(message: String)

    fun hideLoading()

    fun showLoading()
}
