/*
 * Produces the CommissionRepository by passing an event source, a commission service and an
 * operation source into CommissionShortTransactionService.
 */
package app.di.modules

import app.comet.OperationSource
import app.commission.CommissionService
import bank.event.EventSource
import welrera.ru.bl.comission.impl.CommissionShortTransactionService

class CommissionFactory {
    fun createCommission(
        commissionBusinessRepository: CommissionService,
        cometListener: EventSource,
        cometService: OperationSource
    ): CommissionRepository {
        // The constructor order differs from this method's parameters: event source first, then
        // the service, then the operation source.
        return CommissionShortTransactionService(
            cometListener, commissionBusinessRepository,
            cometService
        )
    }
}
