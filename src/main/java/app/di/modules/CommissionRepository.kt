package app.di.modules

import app.commission2.CommissionInfoB2PayDto
import app.commission2.ShortTransactionCommissionDto
import io.reactivex.Single as A_2
import welrera.ru.bl.transactions.dataModel.ExtraServiceName

interface CommissionRepository {
    fun getTransactionServices(transactionId: String, enabledServices: List<ExtraServiceName>): A_2<ShortTransactionCommissionDto>

    /**
     * Both lookups return the same DTO type, wrapped in A_2.
     */
    fun getRequestStatus(requestId: String): A_2<ShortTransactionCommissionDto>

    /**
     * The amount is a Double, so binary rounding applies to the value passed.
     */
    fun getCollectionFee(collectionType: String, amount: Double, bankAccountId: String): A_2<CommissionInfoB2PayDto>

}
