/*
 * Wraps the presenter's requestCalculateCommission as a plain (CommissionRequest) -> Unit
 * function, so it can be passed wherever such a callback is expected.
 */
package welrera.ru.payments.telephone_payments.ui.main

import welrera.ru.payments.common_payments.delegates.commission.CommissionRequest

internal class CalculateCommissionRef(private val receiver: RallaRoPresenter) : Function1<CommissionRequest, Unit> {
    fun handleCommissionRequest(commissionRequest: CommissionRequest): Unit {
        return receiver.requestCalculateCommission(
            commissionRequest
        )
    }

    /**
     * Delegates to handleCommissionRequest, so both entry points forward the request unchanged.
     */
    override fun invoke(commissionRequest: CommissionRequest): Unit {
        return handleCommissionRequest(commissionRequest)
    }
}
