/*
 * Moxy view contract for a card block screen, driven by its presenter.
 */
package analytics

import app.cardlock.CardLockReasonListener
import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface BlockReasonView : MvpView {

    fun setLoading(isLoading: Boolean)
    fun showMessage(message: String)

    /**
     * SkipStrategy keeps toasts out of the view state, so a reattached view never replays them.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showToast(text: String)

    fun showBlockDialog(
        reasonListener: CardLockReasonListener,
        isCreditLine: Boolean,
    )
}
