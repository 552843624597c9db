/*
 * Loads payment transactions and the progress of transfers by combining a transaction status
 * loader, an ApiRepository and an ActionResultFetcher built from the event source. Statement
 * fetches flatMap each loaded PaymentTransaction through a step that attaches an Invoice, but only
 * for billed or received invoice payments. observeStatements follows the action results for one
 * transfer while saving that transfer in parallel. Both subscriptions live and die with the
 * subscriber, and each result's transaction id is pushed to updateSubject before it reaches the
 * caller.
 */
package app.operation;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import app.network2.ApiRepository;
import app.payment.ActionResultDto;
import app.provider.TransactionStatusLoader;
import app.transaction2.ActionResultFetcher;
import bank.event.EventSource;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import welrera.ru.commonapp.dataModel.Invoice;
import welrera.ru.commonapp.dataModel.Transfer;
import welrera.ru.commonapp.dataModel.transactionStatus.PaymentTransaction;
import welrera.ru.utils.EmitterErrorConsumer;

@Deprecated
public class StatementRepository {
    Subject<String> loadSubject = PublishSubject.create();
    /**
     * Receives the transaction id of every action result emitted by observeStatements, ahead of
     * the result itself.
     */
    Subject<String> updateSubject = PublishSubject.create();
    TransactionStatusLoader api;
    ApiRepository storage;
    private final ActionResultFetcher session;

    public StatementRepository(TransactionStatusLoader api, ApiRepository storage, EventSource session) {
        this.api = api;
        this.storage = storage;
        // The EventSource is wrapped once here, so every observeStatements call shares the same
        // fetcher.
        this.session = ActionResultFetcher.create(session);
    }

    private static PaymentTransaction applyDetails(PaymentTransaction transaction, Invoice invoice) throws Exception {
        transaction.setInvoice(invoice);
        return transaction;
    }

    /**
     * Invoice payments, billed or received, trigger a storage lookup by inquiry id, and the
     * invoice is written onto the same transaction object, which is mutated and then re-emitted.
     * Any other transaction is emitted unchanged as a single item.
     */
    private ObservableSource loadWithDetails(PaymentTransaction transaction) throws Exception {
        if (transaction.isBilledInvoicePayment() || transaction.isReceivedInvoicePayment()) {

            return fetchDetails(transaction.getInquiryId()).map(invoice -> applyDetails(transaction, invoice));

        } else return Observable.just(transaction);

    }

    private static PaymentTransaction applyCardDetails(PaymentTransaction transaction, Invoice invoice) throws Exception {
        transaction.setInvoice(invoice);
        return transaction;
    }

    /**
     * Follows the same rule as loadWithDetails and is used by the flagged fetch; an error from the
     * invoice lookup propagates to the statement stream.
     */
    private ObservableSource loadWithCardDetails(PaymentTransaction transaction) throws Exception {
        if (transaction.isBilledInvoicePayment() || transaction.isReceivedInvoicePayment()) {

            return fetchDetails(transaction.getInquiryId()).map(invoice -> applyCardDetails(transaction, invoice));

        } else return Observable.just(transaction);

    }

    /**
     * The returned Observable is cold: each subscriber starts its own action-result subscription
     * and its own save of the transfer.
     */
    public Observable<ActionResultDto> observeStatements(Transfer transfer) {
        return Observable.create(new ObservableOnSubscribe<ActionResultDto>() {

            private void emit(ObservableEmitter<ActionResultDto> emitter, ActionResultDto t) throws Exception {
                updateSubject.onNext(t.getTransactionId());
                emitter.onNext(t);
            }

            private static void doNothing() throws Exception {

            }

            @Override
            public void subscribe(ObservableEmitter<ActionResultDto> emitter) {
                EmitterErrorConsumer errorConsumer = new EmitterErrorConsumer<>(emitter);

                var self = this;
                // Completion of the action-result stream completes the emitter, while its errors
                // go through the shared error consumer.
                Disposable disposable = getSession(StatementRepository.this).
                        observeActionResult(transfer.getId()).
                        subscribe(t -> self.emit(emitter, t),
                                errorConsumer,
                                () -> emitter.onComplete());

                // The save's completion is ignored, so the output stream ends only when the action
                // results end, but a failed save still errors the whole stream.
                Disposable disposableSaveStatement = storage.editTransfer(transfer).subscribe(() -> doNothing(),
                        errorConsumer);

                // both subscriptions are disposed together with the emitter
                CompositeDisposable disposableContainer = new CompositeDisposable();
                disposableContainer.add(disposableSaveStatement);
                disposableContainer.add(disposable);

                emitter.setDisposable(disposableContainer);

            }
        });
    }

    public Observable<PaymentTransaction> fetchStatement(String id) {

        StatementRepository self = this;

        // Each status emission is expanded through loadWithDetails, so an invoice payment yields
        // its item only after the invoice lookup emits.
        return api.fetchStatus(id).flatMap(transaction -> self.loadWithDetails(transaction));
    }

    public Observable<PaymentTransaction> fetchStatementWithFlag(String id, Boolean isBlockedOperation) {

        StatementRepository self = this;

        // The flag is passed through to the status loader unchanged, and the result gets the same
        // invoice enrichment as fetchStatement.
        return api.fetchStatusWithFlag(id, isBlockedOperation).flatMap(transaction -> self.loadWithCardDetails(transaction));
    }

    public Observable<Invoice> fetchDetails(String id) {

        return storage.getInvoice(id);

    }

    /**
     * Static accessor used by the anonymous subscriber to reach the private fetcher of the
     * enclosing repository.
     */
    static ActionResultFetcher getSession(StatementRepository statementRepository) {
        return statementRepository.session;
    }

}
