/*
 * Commands the presenter issues to the statement screen. showStatement, showSubscribed and
 * hideProgress use a one-execution strategy, so each runs once and is not replayed when a view
 * reattaches.
 */
package welrera.ru.commonapp.ui.creditline.fragments.creditstatementfragment

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.OneExecution

interface CreditStatementView : MvpView {
    fun onError(throwable: Throwable?)
    /**
     * Receives the raw bytes of the file from getCreditLineFile.
     */
    @OneExecution fun showStatement(response: ByteArray)
    fun showRateHint(hint: String)
    fun hideOffer()
    fun showTitle(title: String)
    fun showDescription(description: String)
    fun clearStatus()
    fun showSmsRetry()
    fun showStatementText(text: String)
    /**
     * Receives the account's session key and the string returned by signCredit.
     */
    fun showSignedSummary(sessionKey: String, signResponse: String)
    fun showSmsLimitReached()
    fun showAccountRestricted()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSubscribed()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideProgress()
}
