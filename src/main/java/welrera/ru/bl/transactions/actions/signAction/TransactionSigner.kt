/*
 * Performs actions on a single transaction through the repository and the comet result service:
 * payroll signing by request id, currency draft signing, SMS-confirmed signing, urgency-flagged
 * signing, cancelling without SMS, and choosing the sign method. The SMS confirm methods and
 * cancelTransaction share one pattern. Inside Completable.create they subscribe to a comet stream
 * for the transaction's outcome while sending the code or command in parallel. Success of the
 * comet stream notifies the listener and completes. Errors go to the emitter, and in the SMS paths
 * a wrong-code API error becomes SmsCodeException. Every path except the plain repository
 * pass-throughs calls onTransactionRepeated once the action is confirmed.
 */
package welrera.ru.bl.transactions.actions.signAction

import dto.ActionResultDto
import app.payment.CurrencyDraftSignResult
import app.payment.RequestSms
import app.payment.SignSingleTransactionRequest
import app.payment.SignTransactionResult
import app.payments2.TransactionType
import app.error2.SmsCodeException
import app.repository.transactions.TransactionRepository
import app.transactions.TransactionActions
import app.transactions.TransactionListener
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import welrera.ru.bl.transactions.actions.internal.CometTransactionActions
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import ru.welrera.core.network.error.ApiError

class TransactionSigner(
    private val transactionDetailsRepository: TransactionRepository,
    private val transactionActionsResultCometService: CometTransactionActions,
    private val transactionActionNotificationEmitter: TransactionListener
) : TransactionActions {
    /**
     * Error mapper for confirmBySmsRequest. It skips disposed emitters and turns "SmsWrongCode"
     * into SmsCodeException.
     */
    private fun handleSmsSignError(subscriber: CompletableEmitter, e: Throwable) {
        if (!subscriber.isDisposed) {
            if (ApiError.create(e).hasExceptionType("SmsWrongCode")) {
                subscriber.onError(SmsCodeException())
            } else {
                subscriber.onError(e)
            }
        }
    }

    /**
     * First payroll step. The returned RequestSms supplies the request id that confirmByRequest
     * later needs.
     */
    override fun requestSignPayrollTransaction(transactionId: String): Single<RequestSms> {
        return transactionDetailsRepository.requestSignPayrollTransaction(transactionId)
    }

    /**
     * No comet stream here: the listener is notified only when the repository call itself
     * completes.
     */
    override fun confirmByRequest(code: String, requestId: String, transactionId: String): Completable {
        return transactionDetailsRepository.signPayrollTransaction(code, requestId)
            .doOnComplete { transactionActionNotificationEmitter.onTransactionRepeated(transactionId) }
    }

    override fun signCurrencyDraftTransaction(transactionId: String): Single<CurrencyDraftSignResult> {
        return transactionDetailsRepository.signCurrencyDraftTransaction(transactionId)
    }

    /**
     * Same mapping as handleSmsSignError, used by the currency draft path in confirmBySms.
     */
    private fun handleCurrencyDraftSignError(subscriber: CompletableEmitter, e: Throwable) {
        if (!subscriber.isDisposed) {
            if (ApiError.create(e).hasExceptionType("SmsWrongCode")) {
                subscriber.onError(SmsCodeException())
            } else {
                subscriber.onError(e)
            }
        }
    }

    /**
     * Currency draft confirmation pairs zipTransactionWithSms with the currency-draft SMS
     * endpoint.
     */
    override fun confirmBySms(transactionId: String, requestSmsId: String, code: String): Completable =
        Completable.create { subscriber ->
            val disposables = CompositeDisposable()
            // The listener runs before the subscriber completes, so observers see the notification
            // first.
            val result: Single<ActionResultDto> =
                transactionActionsResultCometService.zipTransactionWithSms(transactionId, requestSmsId)
                    .doOnSuccess { transactionActionNotificationEmitter.onTransactionRepeated(transactionId) }
            disposables.add(result
                .subscribe(
                    { subscriber.onComplete() },
                    { e -> handleCurrencyDraftSignError(subscriber, e) }
                ))
            // The send result is ignored; only its failure matters, which ends the Completable
            // through the same mapper.
            disposables.add(transactionDetailsRepository.sendSmsCodeForSignCurrencyDraftTransaction(requestSmsId, code)
                .subscribe(
                    { },
                    { e -> handleCurrencyDraftSignError(subscriber, e) }
                ))
            subscriber.setDisposable(disposables)
        }

    /**
     * Regular SMS confirmation. It pairs zipTransactionWithSmsStatus with
     * sendSmsCodeForSignTransaction, the same pairing MultiTransactionSigner uses for each id.
     */
    override fun confirmBySmsRequest(transactionId: String, requestSmsId: String, code: String): Completable {
        return Completable.create { subscriber ->
            val disposables = CompositeDisposable()
            val result: Single<ActionResultDto> =
                transactionActionsResultCometService.zipTransactionWithSmsStatus(transactionId, requestSmsId)
                    .doOnSuccess { transactionActionNotificationEmitter.onTransactionRepeated(transactionId) }
            disposables.add(result
                .subscribe(
                    { subscriber.onComplete() },
                    { e -> handleSmsSignError(subscriber, e) }
                ))
            disposables.add(transactionDetailsRepository.sendSmsCodeForSignTransaction(requestSmsId, code)
                .subscribe(
                    { },
                    { e -> handleSmsSignError(subscriber, e) }
                ))
            subscriber.setDisposable(disposables)
        }
    }

    /**
     * Submits a signTransaction request carrying the isUrgent flag and returns the server's
     * SignTransactionResult unchanged.
     */
    override fun getTransactionUrgency(transactionId: String, isUrgent: Boolean): Single<SignTransactionResult> =
        transactionDetailsRepository.signTransaction(transactionId, SignSingleTransactionRequest(isUrgent))

    /**
     * Sends signWithoutSms for the transaction id and completes when observeTransaction reports
     * that id.
     */
    override fun cancelTransaction(transaction: ShortTransactionInfo) =
        Completable.create { emitter ->
            val disposables = CompositeDisposable()

            // Errors here are forwarded as they are, with no SmsCodeException mapping, since no
            // code is involved.
            disposables.add(transactionDetailsRepository.signWithoutSms(transaction.id).subscribe(
                {},
                { e -> if (!emitter.isDisposed) emitter.onError(e) }
            ))

            // The listener is notified before the emitter completes; the emitter completes only on
            // the comet result.
            disposables.add(transactionActionsResultCometService.observeTransaction(transaction.id)
                .doOnSuccess { transactionActionNotificationEmitter.onTransactionRepeated(transaction.id) }
                .subscribe(
                    { emitter.onComplete() },
                    { e -> if (!emitter.isDisposed) emitter.onError(e) }
                ))

            // Disposing the Completable cancels both the request and the observation.
            emitter.setDisposable(disposables)
        }

    override fun getSignMethod(transaction: ShortTransactionInfo): TransactionActions.SignMethod =
        when (transaction.paymentType) {
            // Only transfers between own accounts skip the SMS step; every other payment type,
            // including unknown ones, returns BySms.
            TransactionType.TransferBetweenOwnAccounts -> TransactionActions.SignMethod.WithoutSms
            else -> TransactionActions.SignMethod.BySms
        }
}
