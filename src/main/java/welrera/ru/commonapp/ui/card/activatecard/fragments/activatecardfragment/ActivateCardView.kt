/*
 * Declares the screen contract that a Moxy presenter drives during card activation. It covers the
 * card number and its error, the card image, the hint and description, card status, loading and
 * error banners, and moving to chat or closing the screen. Methods marked OneExecution or
 * OneExecutionStateStrategy reach the view once and are not replayed to a view that attaches
 * again, so messages, toasts and navigation fire a single time.
 */
package welrera.ru.commonapp.ui.card.activatecard.fragments.activatecardfragment

import welrera.ru.design.views.NotificationBanner
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.OneExecution

interface ActivateCardView : MvpView {
    fun showCardNumberError(error: String?)
    @OneExecution
    fun showErrorMessage(error: String)

    @OneExecution
    fun showCardImage(byteArray: ByteArray, lastDigits: Int)
    fun showHint(hint: String)
    fun showDescription(description: String)
    fun showContent()
    /**
     * Only message is required. The action callback receives the banner it was attached to.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(
        title: String? = null,
        message: String,
        buttonText: String? = null,
        action: ((NotificationBanner) -> Unit)? = null
    )
    fun hideError()
    fun showCardStatus(icon: Int, text: String)
    fun setButtonState(icon: Int, visible: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openChatScreen()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInfo(title: String, message: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessageRes(message: Int)
    fun hideProgress()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showToast(text: String?)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCardNumber(text: String)
    fun setLoading(visible: Boolean)
    fun hideLoading()
}
