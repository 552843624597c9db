/*
 * Collects the transfer screen's data calls in one class. Rate fixing, rate lookup and sending go
 * to ApiRepository, and the saved payment purpose goes to DefaultPaymentPurposeRepository. Account
 * lists come from BankAccountsApi, and the selected-account check uses AccountState.
 * submitTransfer chains three steps: sending the transfer, stamping the returned document with the
 * transfer's payment type, then waiting on two status sources and taking whichever reacts first.
 */
package welrera.ru.commonapp.ui.transfer.transferFragment;

import bankaccounts.BankAccountsApi;
import bank.event.EventSource;
import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import java.util.List;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.dataModel.DocumentInfo;
import welrera.ru.commonapp.dataModel.ExchangeRateData;
import welrera.ru.commonapp.dataModel.ExchangeRateItem;
import welrera.ru.commonapp.dataModel.Transfer;
import welrera.ru.repository.bankaccounts.datamodel.BankAccount;
import app.network2.ApiRepository;
import app.payment.ActionResultDto;
import app.provider.TransactionStatusLoader;
import app.di.network2.DefaultPaymentPurposeRepository;
import app.transaction2.ActionResultFetcher;

public class TransferInteractor {
  private ApiRepository api;
  private DefaultPaymentPurposeRepository storage;
  private TransactionStatusLoader paymentService;

  private AccountState businessLogic;

  /**
   * Package-private, so instances come from TransferInteractorFactory. The EventSource is not kept
   * as is: it is wrapped with ActionResultFetcher.create and only the wrapper is stored.
   */
  TransferInteractor(
          ApiRepository networkService,
          DefaultPaymentPurposeRepository storage,
          AccountState logic,
          TransactionStatusLoader historyService,
          EventSource validationService,
          BankAccountsApi bankAccountRepository) {
    this.api = networkService;
    this.storage = storage;
    this.businessLogic = logic;
    this.paymentService = historyService;
    this.validationService = ActionResultFetcher.create(validationService);
    this.bankAccountRepository = bankAccountRepository;
  }

  private ActionResultFetcher validationService;
  private BankAccountsApi bankAccountRepository;

  /**
   * Passes its five arguments to api.fixRate unchanged and in the same order.
   */
  public Observable<ExchangeRateItem> createPayment(String accountCurrencyName, String targetcurrencyName, Double summ, String fromName, String toName) {
    return api.fixRate(accountCurrencyName, targetcurrencyName, summ, fromName, toName);
  }

  public Observable<ExchangeRateData> getCommission(String currencyConvert, Double amount, String drCr) {
    return api.getMbExchangeRate(currencyConvert, amount, drCr);
  }

  /**
   * Static, so the map lambda in submitTransfer only captures the transfer. Whatever withNote
   * returns is what flows on to loadSources.
   */
  private static DocumentInfo applyTransferInfo(Transfer transfer, DocumentInfo dto) throws Exception {
    return dto.withNote(transfer.getPaymentType());
  }

  /**
   * ambArray subscribes to both sources, both keyed on the same document id. The first to signal
   * anything, an item or an error, wins, and the other is disposed.
   */
  private ObservableSource loadSources(DocumentInfo dto) throws Exception {
    return Observable.ambArray(
            validationService.observeActionResult(dto.getId()),
            paymentService.fetchStatusDelayed(dto.getId())
    );
  }
  /**
   * If sendTransaction emits more than one document, flatMap starts a separate race for each. An
   * error from sending, from withNote, or from the winning source terminates the returned stream.
   */
  public Observable<ActionResultDto> submitTransfer(Transfer transfer) {
    return api.sendTransaction(transfer)
        .map(dto -> TransferInteractor.applyTransferInfo(transfer, dto))
        .flatMap(this::loadSources);
  }

  public void saveLastInput(String text) {
    storage.clearPurpose(text);
  }

  public Single<String> observeLastInput() {
    return storage.getPurpose();
  }

  public Observable<List<ExchangeRateData>> getTemplates() {
    return api.getMbExchangeRates();
  }

  /**
   * Returns false when no account is selected; otherwise the result of isInnLong on the selected
   * account.
   */
  public boolean hasCurrentAccount() {
    return businessLogic.getSelectedAccountInfo() != null && businessLogic.getSelectedAccountInfo().isInnLong();
  }

  /**
   * Converted with toObservable so callers get the same stream type as the other methods.
   */
  public Observable<List<BankAccount>> getBankAccounts() {
    return bankAccountRepository.getAllBankAccounts().toObservable();
  }
}
