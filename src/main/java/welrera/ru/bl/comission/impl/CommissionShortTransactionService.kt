/*
 * Requests a commission calculation and waits for its result on the event stream.
 * getTransactionServices submits the enabled extra services, then getRequestStatus watches active
 * operations for the ProfilePayload whose id equals the returned request id. The status wait never
 * fails: a missing result, timeout or stream error all yield the default commission. Collection
 * fees are passed straight through.
 */
package welrera.ru.bl.comission.impl

import app.comet.OperationSource as CometService
import app.comet.ProfilePayload
import bank.event.EventSource as CometListener
import app.commission2.CommissionInfoB2PayDto
import app.commission2.ShortTransactionCommissionDto
import app.commission2.TransactionCommissionRequestDto
import app.di.modules.CommissionRepository
import app.commission.CommissionService as CommissionBusinessRepo
import io.reactivex.Single
import logging.warnThrowableMessage
import welrera.ru.bl.transactions.dataModel.ExtraServiceName
import java.util.concurrent.TimeUnit

class CommissionShortTransactionService(
    private val cometListener: CometListener,
    private val commissionBusinessRepository: CommissionBusinessRepo,
    private val cometService: CometService
) : CommissionRepository {

    /**
     * Returned whenever no usable status arrives: commission is -1, the other numbers are 0, and the
     * text fields are empty.
     */
    private val defaultCommission = ShortTransactionCommissionDto(
        docId = "",
        commission = -1.toDouble(),
        notEnoughMoney = 0.toDouble(),
        fromOver = 0.toDouble(),
        fromCreditLine = 0.toDouble(),
        commissionDetails = "",
        warnings = null
    )

    override fun getTransactionServices(
        transactionId: String,
        enabledServices: List<ExtraServiceName>
    ): Single<ShortTransactionCommissionDto> {
        // Each enabled service becomes one entry named by its code; no enabled services gives an
        // empty list.
        val extraServicesDto: List<TransactionCommissionRequestDto.ExtraServiceDto> =
            enabledServices.map { TransactionCommissionRequestDto.ExtraServiceDto(name = it.code) }
        val dto = TransactionCommissionRequestDto(extraServices = extraServicesDto)

        // A failure of applyCommission itself is not caught here and reaches the caller; only the
        // later status wait falls back.
        return commissionBusinessRepository.applyCommission(transactionId, dto)
            .flatMap {
                getRequestStatus(it.requestId)
            }
    }

    override fun getRequestStatus(requestId: String): Single<ShortTransactionCommissionDto> {
        // The filter passes only ProfilePayload messages whose data id equals requestId, so a null
        // data never matches. take(1) stops at the first match, and a match with null inner data
        // still maps to the default.
        return cometService.getActiveOperations()
            .filter {
                it is ProfilePayload
                        && it.data?.id == requestId
            }
            .map { (it as ProfilePayload).data?.data ?: defaultCommission }
            .take(1)
            .singleOrError()
            .timeout(30, TimeUnit.SECONDS)
            .onErrorReturn {
                // A 30-second timeout, a stream that completes empty, or any upstream error ends
                // up here. For example, with no match within 30 s a TimeoutException is logged and
                // the caller gets commission -1.
                warnThrowableMessage(
                    it,
                    "ComissionBusinessService.getCommissionShortTransactionResponse() failed"
                )
                defaultCommission
            }
    }

    override fun getCollectionFee(
        collectionType: String,
        amount: Double,
        bankAccountId: String
    ): Single<CommissionInfoB2PayDto> {
        // Delegated unchanged, with no timeout or fallback.
        return commissionBusinessRepository.getCommissionB2PayInfo(collectionType, amount, bankAccountId)
    }
}
