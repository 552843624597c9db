/*
 * Forwards the communal-payment check directly to ICommonPaymentsApi with the same arguments,
 * adding no caching, mapping or error handling.
 */
package participants

import io.reactivex.Single
import welrera.ru.payments.common_payments.model.api.ICommonPaymentsApi

class CommonPaymentsRepositoryImpl(private val api: ICommonPaymentsApi) : CommonPaymentsRepository {
    override fun checkIsCommunalPayment(
        inn: String,
        accountNumber: String
    ): Single<Boolean> = api.checkIsCommunalPayment(inn, accountNumber)
}
