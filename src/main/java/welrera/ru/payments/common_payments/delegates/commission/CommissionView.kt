/*
 * Screen contract for showing a commission result, progress or an error.
 */
package welrera.ru.payments.common_payments.delegates.commission

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Moxy runs each command once and does not replay it when the view reattaches.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface CommissionView {
    fun showCommission(commission: Double?)

    fun showProgress()

    fun showError(throwable: Throwable)
}
