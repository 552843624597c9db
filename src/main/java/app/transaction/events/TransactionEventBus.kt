/*
 * Turns TransactionListener callbacks into a stream. Each callback wraps its arguments in a
 * TransactionRef subtype and pushes it into one shared PublishSubject. Every TransactionStream
 * from createStatusSource reads that same subject. A PublishSubject keeps no history, so a
 * subscriber sees only the events emitted after it subscribed.
 */
package app.transaction.events

import app.transactions.DeleteTransaction
import app.transactions.RepeatTransaction
import app.transactions.TransactionDraft
import app.transactions.TransactionListener
import app.transactions.TransactionRef
import app.transactions.TransactionStream
import documents.status.DocumentStatus
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class TransactionEventBus : TransactionListener {

    private val eventSubject = PublishSubject.create<TransactionRef>()

    override fun onTransactionDeleted( transactionId : String ) {

        eventSubject.onNext(DeleteTransaction(transactionId ))
    }

    override fun onTransactionRepeated(transactionId: String ) {

        eventSubject.onNext(RepeatTransaction(transactionId))
    }

    override fun onDraftSaved(transactionId : String, status : DocumentStatus, amount : Double, paymentPurpose : String ) {

        eventSubject.onNext( TransactionDraft(transactionId, status, amount, paymentPurpose ) )
    }

    fun createStatusSource() : TransactionStream {

        return TransactionStatusSource()
    }

    inner class TransactionStatusSource : TransactionStream {

        override fun observeTransactions(): Observable<TransactionRef> {

            // Each subscription opens its own subscription to the subject. setDisposable links the
            // two, so disposing downstream also unsubscribes from the subject, and errors and
            // completion pass straight through.
            return Observable.create { receiver ->
                receiver.setDisposable(eventSubject.subscribe(receiver::onNext, receiver::onError) { receiver.onComplete() })
            }
        }
    }
}
