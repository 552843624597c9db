/*
 * Screen contract for changing the phone; each method's Moxy strategy decides whether a call is
 * kept for a view that attaches later.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.changephone

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ChangePhoneView : MvpView {

    /**
     * With SkipStrategy the call is dropped if no view is attached at that moment.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showSmsSent()

    /**
     * Runs once on an attached view and is not replayed after the view is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPhoneChanged(phone: String, newPhone: String)

    /**
     * Only the latest loading state is kept and replayed to a view that reattaches.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLoading(isLoading: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAccessDenied()

    @StateStrategyType(SkipStrategy::class)
    fun showWrongSmsCode()

    @StateStrategyType(SkipStrategy::class)
    fun showPhoneInputError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorDialog()
}
