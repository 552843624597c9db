/*
 * Handles a payment transaction's status. Exchange commits and account lookups are forwarded to
 * injected services, and observeStatus merges two status sources into one Completable. One source
 * waits for prepareToEdit to finish and then fetches through
 * TransactionStatusLoader.fetchStatusDelayed; the other listens on an ActionResultFetcher built
 * over the injected EventSource. Whichever yields a status first reports it to the
 * TransactionListener and completes the result.
 */
package transactionstatus;

import app.payment.ActionResultDto;
import app.payment.TransactionResponse;

import documents.status.DocumentStatus;

import bankaccounts.BankAccountsApi;

import app.provider.TransactionStatusLoader;

import app.transaction2.ActionResultFetcher;

import app.network2.ApiRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

import welrera.ru.commonapp.app.UserSettings;

import app.transactions.TransactionListener;

import bank.event.EventSource;

import app.operation.StatementRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;

import welrera.ru.commonapp.dataModel.transactionStatus.PaymentTransaction;

import welrera.ru.repository.bankaccounts.datamodel.BankAccount;
import io.reactivex.disposables.CompositeDisposable;

public class TransactionStatusInteractor {

    private ApiRepository service;
    private UserSettings appConfig;
    private BankAccountsApi repository;
    private ActionResultFetcher dataSource;
    private TransactionStatusLoader interactor;
    private StatementRepository analytics;
    private TransactionListener tracker;

    public TransactionStatusInteractor(
            ApiRepository service,
            EventSource eventSource,
            UserSettings appConfig,
            BankAccountsApi repository,
            TransactionStatusLoader interactor,
            StatementRepository analytics,
            TransactionListener tracker
    ) {
        this.service = service;
        this.appConfig = appConfig;
        this.repository = repository;
        // The fetcher is built here from eventSource rather than injected, so it is bound to the
        // EventSource passed to this constructor.
        this.dataSource = ActionResultFetcher.create(eventSource);
        this.interactor = interactor;
        this.analytics = analytics;
        this.tracker = tracker;
    }

    public Observable<TransactionResponse> searchTransactions(String searchText, String skipID, Double amount, Double vatAmount, String amountCurrency, String vatCurrency, String selectedAccountID){
        // The arguments go out in a different order than they are declared: amount, account id,
        // amount currency, VAT amount, VAT currency, search text, skip id. Several share a type,
        // so a reordering slip still compiles.
        return service.commitExchange(amount, selectedAccountID, amountCurrency, vatAmount, vatCurrency, searchText, skipID);
    }

    public Observable<List<BankAccount>> getAccounts() {
        // toObservable adapts the result of getAllBankAccounts to the Observable callers expect.
        return repository.getAllBankAccounts().toObservable();
    }

    /**
     * The raw status goes through DocumentStatus.fromValue before it reaches the tracker, together
     * with the transaction's amount and payment purpose.
     */
    private void sendStatus(PaymentTransaction transaction, ActionResultDto status) {
        tracker.onDraftSaved(status.getTransactionId(), DocumentStatus.fromValue(status.getStatus()), transaction.getAmount(), transaction.getPaymentPurpose());
    }

    // Completes as soon as either the fetched status or the pushed action result arrives.
    public Completable observeStatus(PaymentTransaction transaction) {
        return Completable.create(emitter -> {

            // Both subscriptions share one CompositeDisposable, so disposing the Completable, or
            // letting it complete or fail, cancels whichever branch is still running.
            CompositeDisposable disposables = new CompositeDisposable();

            disposables.addAll(
                    service.prepareToEdit(transaction.getId())
                            .observeOn(AndroidSchedulers.mainThread())
                            .toSingleDefault(transaction.getId())
                            .flatMapObservable(this::fetchStatus)
                            .map((status) -> {
                                // Reporting happens in map, ahead of onComplete, so the tracker is
                                // called before the subscriber learns that a status arrived.
                                sendStatus(transaction, status);
                                return status;
                            })
                            .subscribe(status -> {
                                // The first status completes the Completable. The emitter then
                                // disposes its resource, so later statuses from either branch are
                                // not delivered.
                                emitter.onComplete();
                            }, emitter::onError),

                    dataSource.observeActionResult(transaction.getId())
                            .map((status) -> {
                                sendStatus(transaction, status);
                                return status;
                            })
                            .subscribe(status -> {
                                emitter.onComplete();
                            }, error -> {
                                // An error here fails the Completable even if the fetch branch is
                                // still running; the fetch branch does the same through
                                // emitter::onError.
                                emitter.onError(error);
                            })
            );

            // If a branch terminates synchronously while subscribing, the emitter is already done
            // here, and setDisposable disposes the composite at once.
            emitter.setDisposable(disposables);

        });
    }

    private ObservableSource<ActionResultDto> fetchStatus(String transactionId) throws Exception {
        // fetchStatus serves as the method reference for flatMapObservable and adds nothing beyond
        // fetchStatusDelayed.
        return interactor.fetchStatusDelayed(transactionId);
    }
}
