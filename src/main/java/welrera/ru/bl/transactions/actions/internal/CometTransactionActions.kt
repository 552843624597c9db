/*
 * Turns the stream of active operations from the operation source into single-result waits for one
 * transaction or one SMS label. Each method subscribes afresh to that stream, keeps the first
 * matching item and ends with it, or with an error if the item has code 500 or is enabled. The zip
 * methods pair an SMS-label wait with a transaction wait and emit only the transaction result,
 * once both have arrived.
 */
package welrera.ru.bl.transactions.actions.internal

import app.comet.OperationLabel
import app.comet.OperationSource
import app.comet.RequisitesResponse
import app.comet.TariffResponse
import app.error2.ActionResultException
import app.error2.SmsCodeException
import app.payment.ActionResultDto
import documents.status.DocumentStatus
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class CometTransactionActions(private val cometService: OperationSource) {
    /**
     * Takes the first RequisitesResponse whose data has this transactionId; firstOrError fails if
     * the stream completes before one appears.
     */
    fun observeTransaction(transactionId: String): Single<ActionResultDto> {
        return cometService.activeOperations
            .filter { it is RequisitesResponse }
            .map { it as RequisitesResponse }
            .map { it.data }
            .filter { it.transactionId == transactionId }
            .firstOrError()
            .flatMap {
                // A result with code 500 is reported as an error
                if (it.code == 500) {
                    Single.error(ActionResultException(it))
                } else {
                    Single.just(it)
                }
            }
    }

    fun observeTransactionResult(transactionId: String): Single<DocumentStatus> {
        // The status field is mapped through DocumentStatus.fromValue; a code-500 error from
        // observeTransaction passes through unmapped.
        return observeTransaction(transactionId).map { DocumentStatus.fromValue(it.status) }
    }

    fun zipTransactionWithSms(transactionId: String, requestSmsId: String): Single<ActionResultDto> {
        // Both sources are subscribed; an error from either ends the zip with that error, and the
        // label value is discarded.
        return Single.zip(observeSms(requestSmsId),
            pollTransaction(transactionId),
            BiFunction { _: OperationLabel, actionResultDto: ActionResultDto ->
                actionResultDto
            }
        )
    }

    fun zipTransactionWithSmsStatus(transactionId: String, requestSmsId: String): Single<ActionResultDto> {
        return Single.zip(observeSms(requestSmsId),
            observeTransaction(transactionId),
            BiFunction { _: OperationLabel, actionResultDto: ActionResultDto ->
                actionResultDto
            }
        )
    }

    /**
     * Same matching as observeTransaction, but on TariffResponse items instead of
     * RequisitesResponse.
     */
    private fun pollTransaction(transactionId: String): Single<ActionResultDto> {
        return cometService.activeOperations
            .filter { it is TariffResponse }
            .map { it as TariffResponse }
            .map { it.data }
            .filter { it.transactionId == transactionId }
            .firstOrError()
            .flatMap {
                if (it.code == 500) {
                    Single.error(ActionResultException(it))
                } else {
                    Single.just(it)
                }
            }
    }

    private fun observeSms(smsId: String): Single<OperationLabel> {
        return cometService.activeOperations
            .filter { it is OperationLabel && it.label == smsId }
            .map { it as OperationLabel }
            .firstOrError()
            .flatMap {
                // An enabled label fails the wait with SmsCodeException, which also fails any zip
                // built on it.
                if (it.isEnabled) {
                    Single.error(SmsCodeException())
                } else {
                    Single.just(it)
                }
            }
    }
}
