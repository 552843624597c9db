/*
 * Wraps ITransactionApi with one method per endpoint: each call forwards its arguments unchanged
 * and returns the API's Single or Completable as it is, with no state, retries or mapping. Most
 * calls name the transaction by id. The two loads use a URI instead, cancelTransaction and
 * clarifyTransaction send a request object, and the SMS code calls take a request id together with
 * the code.
 */
package app.repository.transactions

import app.payment.CancelTransactionRequest
import app.payment.Clarification
import app.payment.CurrencyDraftSignResult
import app.payment.Invoice
import app.payment.NotifyRecipientInfo
import app.payment.ObdatorRequest
import app.payment.RequestSms
import app.payment.ShortTransactionInfoDto
import app.payment.SignMultipleTransactionsRequest
import app.payment.SignSingleTransactionRequest
import app.payment.SignTransactionResult
import app.payment.SmsRequest
import app.payment.TransactionExtraServiceDto
import app.payment.TransactionInfoDto
import io.reactivex.Completable
import io.reactivex.Single
import welrera.ru.repository.transactions.api.ITransactionApi

/**
 * Server calls on one transaction: loading, confirming, cancelling, notifying and signing. The
 * results come back as the server sends them; mapping to the data models is left to the caller.
 */
class TransactionRepository(private val api: ITransactionApi) {

    /**
     * Both loads take a URI rather than an id; this one gives the full transaction, the next one
     * the short form.
     */
    fun loadTransactionByUri(transactionUri: String): Single<TransactionInfoDto> =
        api.getTransaction(transactionUri)

    fun loadShortTransactionDataByUri(transactionUri: String): Single<ShortTransactionInfoDto> =
        api.getShortTransaction(transactionUri)

    fun loadInvoice(transactionId: String): Single<Invoice> = api.getInvoice(transactionId)

    fun loadNotifyRecipientInfo(transactionId: String): Single<NotifyRecipientInfo> =
        api.getNotifyRecipientInfo(transactionId)

    /**
     * Completes or fails with no value, unlike the detail-screen interface's confirmTransaction,
     * which resolves with a Boolean.
     */
    fun confirmTransaction(transactionId: String): Completable = api.confirmTransaction(transactionId)

    fun confirmRiskyTransaction(transactionId: String): Completable =
        api.confirmRiskyTransaction(transactionId)

    fun cancelRiskyTransaction(transactionId: String): Completable =
        api.cancelRiskyTransaction(transactionId)

    /**
     * The only cancel that takes a request object; the risky and invoice cancels take just the id.
     */
    fun cancelTransaction(request: CancelTransactionRequest): Completable = api.cancelTransaction(request)

    fun cancelInvoice(transactionId: String): Completable = api.cancelInvoice(transactionId)

    fun sendTransactionToBank(transactionId: String): Completable = api.sendTransactionToBank(transactionId)

    fun deleteTransaction(transactionId: String): Completable = api.deleteTransaction(transactionId)

    fun newClarification(transactionId: String): Single<Clarification> = api.newClarification(transactionId)

    fun clarifyTransaction(request: ObdatorRequest): Single<List<Clarification>> =
        api.clarifyTransaction(request)

    fun notifyRecipient(transactionId: String, email: String, text: String, phone: String): Completable =
        api.notifyRecipient(transactionId, email, text, phone)

    fun notifySender(transactionId: String, email: String, text: String, phone: String): Completable =
        api.notifySender(transactionId, email, text, phone)

    fun getTransactionExtraServices(bankCode: String, transactionId: String): Single<List<TransactionExtraServiceDto>> =
        api.getTransactionExtraServices(bankCode, transactionId)

    fun signTransaction(transactionId: String, request: SignSingleTransactionRequest): Single<SignTransactionResult> =
        api.signTransaction(transactionId, request)

    fun signWithoutSms(transactionId: String): Completable = api.signWithoutSms(transactionId)

    /**
     * Takes the request id before the code, the reverse of signPayrollTransaction's order; swapped
     * arguments still compile, as both are strings.
     */
    fun sendSmsCodeForSignTransaction(requestSmsId: String, code: String): Completable =
        api.sendSmsCodeForSignTransaction(requestSmsId, code)

    /**
     * Resolves with an SmsRequest, where the single-transaction signTransaction resolves with a
     * SignTransactionResult.
     */
    fun multipleSign(request: SignMultipleTransactionsRequest): Single<SmsRequest> = api.multipleSign(request)

    fun signCurrencyDraftTransaction(transactionId: String): Single<CurrencyDraftSignResult> =
        api.signCurrencyDraftTransaction(transactionId)

    /**
     * Same argument order as sendSmsCodeForSignTransaction: request id first, then code.
     */
    fun sendSmsCodeForSignCurrencyDraftTransaction(requestSmsId: String, code: String): Completable =
        api.sendSmsCodeForSignCurrencyDraftTransaction(requestSmsId, code)

    fun requestSignPayrollTransaction(payrollId: String): Single<RequestSms> =
        api.requestSignPayrollTransaction(payrollId)

    /**
     * The SMS code goes first and the request id second, the order the payroll endpoint takes.
     */
    fun signPayrollTransaction(code: String, requestId: String): Completable =
        api.signPayrollTransaction(code, requestId)
}
