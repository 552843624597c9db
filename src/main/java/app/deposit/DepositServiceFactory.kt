/*
 * Builds a DepositService by wrapping the given DepositApi in DepositRepositoryImpl.
 */
package app.deposit

import app.repository.deposit.DepositRepositoryImpl

class DepositServiceFactory {
    fun createDepositService(iDepositApi: DepositApi): DepositService =
        DepositRepositoryImpl(iDepositApi)
}
