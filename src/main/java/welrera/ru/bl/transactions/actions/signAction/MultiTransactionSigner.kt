/*
 * Signs several transactions in two phases. signTransactions sends the ids to the repository and
 * turns the server's SmsRequest into a SignMultipleTransactionsResult that records which requested
 * ids may be signed. confirmSignedTransactions takes that result and an SMS code, watches one
 * comet result per allowed id and sends the code at the same time. It completes only when every
 * allowed transaction has reported a result. Errors from either side share one handler that maps a
 * wrong-code API error to SmsCodeException, and the second phase must receive the requestSmsId and
 * allowed list produced by the first.
 */
package welrera.ru.bl.transactions.actions.signAction

import dto.ActionResultDto
import app.payment.SignMultipleTransactionsRequest
import app.payment.SmsRequest
import app.error2.SmsCodeException
import app.repository.transactions.TransactionRepository
import app.transactions.MultipleTransactionSigner
import app.transactions.TransactionListener
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import welrera.ru.bl.transactions.actions.internal.CometTransactionActions
import welrera.ru.bl.transactions.dataModel.SignMultipleTransactionsResult
import ru.welrera.core.network.error.ApiError

class MultiTransactionSigner(
    private val transactionDetailsRepository: TransactionRepository,
    private val transactionActionsResultCometService: CometTransactionActions,
    private val transactionActionNotificationEmitter: TransactionListener
) : MultipleTransactionSigner {

    // Keeps the ids that the server lists as allowed to sign
    private fun buildSignResult(
        ids: List<String>,
        signMultipleTransactionsDto: SmsRequest
    ) =
        ids.filter { id -> signMultipleTransactionsDto.transactionIds.contains(id) }.let { allowedToSignIds ->
            when {
                // Every requested id was allowed, so there is no message. For example, ids [a, b]
                // against server ids [a, b, c] keep [a, b], and 2 == 2.
                allowedToSignIds.size == ids.size -> SignMultipleTransactionsResult(
                    requestSmsId = signMultipleTransactionsDto.requestSmsId,
                    requestedToSignTransactions = ids,
                    allowedToSignTransactions = allowedToSignIds
                )
                // Some ids are allowed: [a, b] against [a] keeps [a] and attaches a warning. When
                // none match, the else branch carries an error message and an empty allowed list.
                allowedToSignIds.isNotEmpty() -> SignMultipleTransactionsResult(
                    requestSmsId = signMultipleTransactionsDto.requestSmsId,
                    requestedToSignTransactions = ids,
                    allowedToSignTransactions = allowedToSignIds,
                    warningMsg = "Для некоторых операций нельзя выполнить это действие"
                )
                else -> SignMultipleTransactionsResult(
                    requestSmsId = signMultipleTransactionsDto.requestSmsId,
                    requestedToSignTransactions = ids,
                    allowedToSignTransactions = allowedToSignIds,
                    errorMsg = "Для выбранных операций действие подписания недоступно"
                )
            }
        }

    /**
     * Waits for the comet outcome of each id under the same SMS request and succeeds with all
     * results in the order of ids.
     */
    private fun observeActionResults(
        requestSmsId: String,
        ids: List<String>
    ): Single<List<ActionResultDto>> {
        val singles = ArrayList<Single<ActionResultDto>>(ids.size)
        // The listener is notified per id as soon as that id's result arrives, so earlier ids are
        // reported even if a later one fails the zip.
        ids.forEach { transactionId ->
            singles += transactionActionsResultCometService.zipTransactionWithSmsStatus(transactionId, requestSmsId)
                .doOnSuccess { transactionActionNotificationEmitter.onTransactionRepeated(transactionId) }
        }
        // Single.zip fails as soon as any inner Single fails. The combiner receives an untyped
        // array, hence the cast of each element.
        return Single.zip(singles) { r -> r.map { it as ActionResultDto } }
    }

    /**
     * The isDisposed check stops an error from being pushed after the emitter has already
     * terminated or been disposed, for instance when the second stream fails after the first.
     */
    private fun handleSignError(subscriber: CompletableEmitter, e: Throwable) {
        if (!subscriber.isDisposed) {
            // The raw error is parsed as an ApiError. Only the "SmsWrongCode" type is replaced by
            // SmsCodeException; any other error passes through unchanged.
            if (ApiError.create(e).hasExceptionType("SmsWrongCode")) {
                subscriber.onError(SmsCodeException())
            } else {
                subscriber.onError(e)
            }
        }
    }

    /**
     * Phase one: the returned result is what confirmSignedTransactions expects.
     */
    override fun signTransactions(ids: List<String>): Single<SignMultipleTransactionsResult> =
        transactionDetailsRepository.multipleSign(SignMultipleTransactionsRequest(ids))
            .map { buildSignResult(ids, it) }

    override fun confirmSignedTransactions(
        signMultipleTransactionsResult: SignMultipleTransactionsResult,
        code: String
    ): Completable =
        Completable.create { subscriber ->
            val disposables = CompositeDisposable()
            // The result observation is subscribed before the code is sent; completion of the
            // Completable comes only from this stream.
            disposables.add(observeActionResults(
                requestSmsId = signMultipleTransactionsResult.requestSmsId,
                ids = signMultipleTransactionsResult.allowedToSignTransactions
            ).subscribe(
                { subscriber.onComplete() },
                { e -> handleSignError(subscriber, e) }
            ))

            // A successful send is ignored because success is signalled by the comet results. A
            // failed send ends the Completable with an error.
            disposables.add(transactionDetailsRepository.sendSmsCodeForSignTransaction(
                signMultipleTransactionsResult.requestSmsId,
                code
            ).subscribe(
                { },
                { e -> handleSignError(subscriber, e) }
            ))
            // Disposing the returned Completable disposes both subscriptions together.
            subscriber.setDisposable(disposables)
        }
}
