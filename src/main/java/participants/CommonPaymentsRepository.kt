/*
 * Asks, as a Single, whether an inn and account number identify a communal payment.
 */
package participants

import io.reactivex.Single

interface CommonPaymentsRepository {
    fun checkIsCommunalPayment(inn: String, accountNumber: String): Single<Boolean>
}
