/*
 * Sends payment orders to the server and turns the result into a stream of action results for the
 * UI. processPayment first strips and nulls tax fields, creates the transaction, then races a
 * local result stream against a delayed remote status fetch; sendPayment does the same for an
 * edited transaction and also reports the result to the TransactionListener. The remaining methods
 * pass requests through to SyvinorService and StatementRepository, and every UI-facing stream is
 * switched to the Android main thread.
 */
package welrera.ru.commonapp.ui.newPayment.mainActivity;

import android.text.TextUtils;
import app.files.FileUtil;
import app.network2.ApiRepository;
import app.operation.StatementRepository;
import app.payment.ActionResultDto;
import app.payment.Bank;
import app.payment.TransactionResponse;
import app.payments2.TransactionType;
import app.provider.TransactionStatusLoader;
import app.transaction2.ActionResultFetcher;
import app.transactions.TransactionListener;
import bank.event.EventSource;
import company.CompanyRequisites;
import company.ObdatorDetails;
import fendavio.SyvinorService;
import documents.status.DocumentStatus;
import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import welrera.ru.commonapp.app.UserSettings;
import welrera.ru.commonapp.dataModel.PaymentOrder;
import welrera.ru.commonapp.dataModel.transactionStatus.PaymentTransaction;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class PaymentInteractor {

    private ApiRepository api;
    private UserSettings appSettings;
    private SyvinorService repository;
    private ActionResultFetcher dataStore;
    private TransactionStatusLoader remoteSource;
    private StatementRepository statusStore;
    private TransactionListener journal;
    private FileUtil notifier;

    public PaymentInteractor(ApiRepository api,
                             UserSettings appSettings,
                             SyvinorService repository,
                             EventSource dataStore,
                             TransactionStatusLoader remoteSource,
                             TransactionListener journal,
                             StatementRepository statusStore,
                             FileUtil notifier) {
        this.api = api;
        this.appSettings = appSettings;
        this.repository = repository;
        // The EventSource is not stored directly; it is wrapped by ActionResultFetcher.create, and
        // that wrapper supplies observeActionResult for every result race below.
        this.dataStore = ActionResultFetcher.create(dataStore);
        this.remoteSource = remoteSource;
        this.statusStore = statusStore;
        this.journal = journal;
        this.notifier = notifier;
    }

    /**
     * Mutates the given order in place and returns the same object. Period, month and year survive
     * only for the two budget payment types; document number and date also survive for customs.
     * For example, a customs payment with a non-empty period ends with a null period but keeps its
     * document number.
     */
    private PaymentOrder normalizeTaxFields(PaymentOrder payment) {
        // Удаление кода банка получателя из bik, если таковые есть
        Bank bank = payment.getReceiver().getBank();
        // String.replace removes every occurrence of the bank code, not just a prefix, then trims.
        // With BIK "12 345" and code "12", the result is "345".
        bank.setBic(
                bank.getBic().replace(
                        bank.getBankCode(),
                        "").trim());

        //Поле "Период" отправляем только если не пусто
        String taxPeriod = (!isBudgetPayment(payment) || TextUtils.isEmpty(payment.getTaxPeriod())) ? null : payment.getTaxPeriod();
        //Поле "Месяц" отправляем только если не пусто
        String taxMonth = (isBudgetPayment(payment) && !TextUtils.isEmpty(payment.getTaxMonth())) ?
                payment.getTaxMonth() : null;
        //Поле "Год" отправляем только если не пусто
        String taxYear = (isBudgetPayment(payment) && !TextUtils.isEmpty(payment.getTaxYear())) ?
                payment.getTaxYear() : null;
        //Поле "Номер документа" отправляем только если не пусто
        String taxDocumentNumber = (!isTaxOrBudgetType(payment)|| TextUtils.isEmpty(payment.getTaxDocumentNumber())) ?
                null : payment.getTaxDocumentNumber();
        //Поле "Дата документа" отправляем только если не пусто
        String taxDocumentDate = (!isTaxOrBudgetType(payment) || TextUtils.isEmpty(payment.getTaxDocumentDate())) ? null : payment.getTaxDocumentDate();

        // Empty strings have become null by this point, so fields that must not be sent are
        // cleared rather than left blank.
        payment.setTaxPeriod(taxPeriod);
        payment.setTaxMonth(taxMonth);
        payment.setTaxYear(taxYear);
        payment.setTaxDocumentNumber(taxDocumentNumber);
        payment.setTaxDocumentDate(taxDocumentDate);

        return payment;
    }

    /**
     * Converts the raw status through DocumentStatus.fromValue and reports it together with the
     * transaction's own amount and purpose.
     */
    private void recordStatus(PaymentTransaction transaction, ActionResultDto action) {
        journal.onDraftSaved(
                action.getTransactionId(),
                DocumentStatus.fromValue(action.getStatus()),
                transaction.getAmount(),
                transaction.getPaymentPurpose()
        );
    }

    /**
     * Matches three payment types; getPaymentType must not return null, or the equals call throws.
     */
    private boolean isTaxOrBudgetType(PaymentOrder payment) {
        return payment.getPaymentType().equals(TransactionType.PaymentTaxesOrBudget.getValue())
                || payment.getPaymentType().equals(TransactionType.CommunalTaxesOrBudgetPayment.getValue())
                || payment.getPaymentType().equals(TransactionType.PaymentCustoms.getValue());
    }

    /**
     * Covers only the two budget types, which is narrower than isTaxOrBudgetType because customs
     * is left out.
     */
    private boolean isBudgetPayment(PaymentOrder payment) {
        return payment.getPaymentType().equals(TransactionType.CommunalTaxesOrBudgetPayment.getValue())
                || payment.getPaymentType().equals(TransactionType.PaymentTaxesOrBudget.getValue());
    }

    /**
     * ambArray subscribes to both sources and keeps whichever signals first, disposing the other.
     * The local result stream and the delayed remote fetch therefore race, and both use the
     * transaction id from the server response.
     */
    private ObservableSource<ActionResultDto> sendPaymentRequest(TransactionResponse response) throws Exception {
        return Observable .ambArray(dataStore.observeActionResult(response.getId()),
                remoteSource.fetchStatusDelayed(response.getId()));
    }

    /**
     * Overwrites the server response id with the order's own id, so the following status lookup
     * follows the edited transaction.
     */
    private static TransactionResponse withPaymentData(PaymentOrder payment, TransactionResponse response) throws Exception {
        response.setId(payment.getId());
        return response;
    }

    private ObservableSource<ActionResultDto> retryPaymentRequest(TransactionResponse data) throws Exception {
        return Observable.ambArray(dataStore.observeActionResult(data.getId()), remoteSource.fetchStatusDelayed(data.getId()));
    }

    /**
     * Unlike recordStatus, this takes the amount and purpose from the submitted order, then passes
     * the result on unchanged.
     */
    private ActionResultDto recordPaymentResult(PaymentOrder payment, ActionResultDto result) throws Exception {
        journal.onDraftSaved(result.getTransactionId(), DocumentStatus.fromValue(result.getStatus()), payment.getAmount(), payment.getPaymentPurpose());
        return result;
    }

    private ActionResultDto recordInfoStatus(PaymentTransaction transaction, ActionResultDto dto) throws Exception {
        recordStatus(transaction, dto);
        return dto;
    }

    /**
     * The result is ignored; the first result that arrives simply completes the Completable.
     */
    private static void completeOnSuccess(CompletableEmitter emitter, ActionResultDto dto) throws Exception {
        emitter.onComplete();
    }

    private ActionResultDto recordFallbackStatus(PaymentTransaction transaction, ActionResultDto dto) throws Exception {
        recordStatus(transaction, dto);
        return dto;
    }

    private static void completeOnFallback(CompletableEmitter emitter, ActionResultDto dto) throws Exception {
        emitter.onComplete();
    }

    /**
     * Starts two parallel chains whose first result completes the emitter. One waits for
     * prepareToEdit to finish and then fetches the status with a delay; the other listens for a
     * locally delivered result. Both record the status before completing, and an error in either
     * chain fails the Completable.
     */
    private void bindTransactionTasks(PaymentTransaction transaction, CompletableEmitter emitter) throws Exception {

        CompositeDisposable tasks = new CompositeDisposable();
        // toSingleDefault turns the completion of prepareToEdit into the transaction id, which
        // then drives fetchStatusDelayed.
        tasks.addAll(api.prepareToEdit(transaction.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .toSingleDefault(transaction.getId())
                .flatMapObservable(remoteSource::fetchStatusDelayed)
                .map(data -> recordInfoStatus(transaction, data))
                .subscribe(dto -> completeOnSuccess(emitter, dto),
                        emitter::onError),

                dataStore.observeActionResult(transaction.getId())
                        .map(dto -> recordFallbackStatus(transaction, dto))
                        .subscribe(dt -> completeOnFallback(emitter, dt),
                                err -> {
                                    emitter.onError(err);
                                }));


        // Registering the composite means that disposing the Completable also disposes both
        // subscriptions.
        emitter.setDisposable(tasks);
    }

    @Deprecated
    Completable createCompletable(final PaymentTransaction transaction) {
        // Nothing starts until the Completable is subscribed; each subscription starts a fresh
        // pair of chains.
        return Completable.create(emitter -> bindTransactionTasks(transaction, emitter));
    }

    /**
     * The caller's order is changed by normalizeTaxFields before sending. Unlike sendPayment, this
     * path does not report the result to the TransactionListener.
     */
    public Observable<ActionResultDto> processPayment(PaymentOrder payment) {
        PaymentOrder request = normalizeTaxFields(payment);

        return api.createTransactionToSign(request)
                .flatMap(this::sendPaymentRequest)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The order is sent as it is, with no tax field normalization, and each result is recorded
     * before it reaches the main thread.
     */
    public Observable <ActionResultDto> sendPayment(PaymentOrder payment) {
        return api.editTransactionToSign(payment)
                .map(data -> withPaymentData(payment, data))
                .flatMap(this::retryPaymentRequest)
                .map(result -> recordPaymentResult(payment, result))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<ObdatorDetails> loadDocument(String id) {
        return repository.getObdatorById(id);
    }

    public Single<CompanyRequisites> loadRecord(String inn, String bankBic) {
        return repository.getObdatorDetails(inn, bankBic);
    }

    /**
     * Only the delivery thread changes; the data comes from StatementRepository as it is.
     */
    public Observable<PaymentTransaction> loadTransactionStatus(final String transactionId) {
        return statusStore.fetchStatement(transactionId)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
