/*
 * Builds a CometTransactionActions bound to the given operation source.
 */
package welrera.ru.bl.transactions.actions.internal

import app.comet.OperationSource

internal class CometActionsFactory {

    fun createActions(cometService: OperationSource): CometTransactionActions {
        return CometTransactionActions(cometService)
    }
}
