/*
 * Declares reactive commission lookups, each wrapped in Single: the extra services for a
 * transaction, the status of a request, and the fee for a collection.
 */
package app.di.modules

import app.commission2.CommissionInfoB2PayDto
import app.commission2.ShortTransactionCommissionDto
import io.reactivex.Single
import welrera.ru.bl.transactions.dataModel.ExtraServiceName

interface CommissionRepository {
    fun getTransactionServices(transactionId: String, enabledServices: List<ExtraServiceName>): Single<ShortTransactionCommissionDto>

    /**
     * Both lookups return the same DTO type, wrapped in Single.
     */
    fun getRequestStatus(requestId: String): Single<ShortTransactionCommissionDto>

    /**
     * Unlike the other two calls, this one returns CommissionInfoB2PayDto, keyed by collection
     * type, amount and bank account.
     */
    fun getCollectionFee(collectionType: String, amount: Double, bankAccountId: String): Single<CommissionInfoB2PayDto>

}
