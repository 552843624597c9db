/*
 * Declares the contract between the transaction detail screens and the data layer, in the screens'
 * own models. Loads and most actions resolve as a Single, while sending to the bank and both
 * notify calls only complete or fail.
 */
package app.qr

import app.payment.Clarification
import app.payment.NotifyRecipientInfo
import app.payment.ObdatorRequest
import app.payment.Warnings
import app.sytalio.PaymentDocument
import documents.status.DocumentStatus
import io.reactivex.Completable
import io.reactivex.Single
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.bl.transactions.dataModel.TransactionExtraServiceInfo
import welrera.ru.bl.transactions.dataModel.TransactionInfo
import welrera.ru.bl.transactions.dataModel.Warning

/**
 * What the transaction detail screens ask of one transaction: loading it with its children,
 * confirming, cancelling, clarifying and notifying. Cancellations resolve with the status the
 * transaction reaches.
 */
interface TransactionRepository {

    /**
     * Takes the parent's short info, not an id, and resolves with its child payment documents.
     */
    fun loadChildren(parent: ShortTransactionInfo): Single<List<PaymentDocument>>

    fun loadShortTransactionDataByUri(transactionUri: String): Single<ShortTransactionInfo>

    fun loadTransactionByUri(transactionUri: String): Single<TransactionInfo>

    fun getNotifyRecipientInfo(transactionId: String): Single<NotifyRecipientInfo>

    /**
     * Resolves with a Boolean, unlike the server-side confirmTransaction in the data-layer
     * repository, which only completes or fails.
     */
    fun confirmTransaction(transaction: ShortTransactionInfo): Single<Boolean>

    fun cancelRiskyTransaction(transaction: ShortTransactionInfo): Single<DocumentStatus>

    fun cancelTransaction(transaction: ShortTransactionInfo, needToCancelRegular: Boolean): Single<DocumentStatus>

    /**
     * The only member that returns at once rather than as a stream; both the input and the result
     * may be null.
     */
    fun mapWarning(warning: Warnings?): Warning?

    fun getTransactionExtraServices(bankCode: String, transactionId: String): Single<List<TransactionExtraServiceInfo>>

    fun sendTransactionToBank(transactionId: String): Completable

    fun cancelInvoice(transaction: ShortTransactionInfo): Single<DocumentStatus>

    fun newClarification(transactionId: String): Single<Clarification>

    /**
     * Both notify calls take email, message text and phone in the same order after the transaction
     * id.
     */
    fun notifySender(transactionId: String, email: String, message: String, phone: String): Completable

    fun notifyRecipient(transactionId: String, email: String, messageText: String, phone: String): Completable

    fun clarifyTransaction(clarifyTransactionDto: ObdatorRequest): Single<List<Clarification>>
}
