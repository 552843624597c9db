package welrera.ru.commonapp.ui.transfer.transferFragment;

import M2.a_2;
import bankaccounts.BankAccountsApi;
import bank.event.EventSource;
import welrera.ru.commonapp.logic.AccountState;
import app.network2.ApiRepository;
import app.provider.TransactionStatusLoader;
import app.di.network2.DefaultPaymentPurposeRepository;
import v2.d;

/**
 * Builds a new TransferInteractor on every get() and caches nothing. It must stay in this package
 * because the TransferInteractor constructor is package-private.
 */
public final class TransferInteractorFactory implements d<TransferInteractor> {
  private final a_2<ApiRepository> api;

  private final a_2<DefaultPaymentPurposeRepository> storage;

  private final a_2<AccountState> businessLogic;

  private final a_2<TransactionStatusLoader> paymentService;

  private final a_2<EventSource> validationService;

  private final a_2<BankAccountsApi> bankAccountRepository;

  public TransferInteractorFactory(a_2<ApiRepository> api,
      a_2<DefaultPaymentPurposeRepository> storage,
      a_2<AccountState> businessLogic,
      a_2<TransactionStatusLoader> paymentService,
      a_2<EventSource> validationService,
      a_2<BankAccountsApi> bankAccountRepository) {
    this.api = api;
    this.storage = storage;
    this.businessLogic = businessLogic;
    this.paymentService = paymentService;
    this.validationService = validationService;
    this.bankAccountRepository = bankAccountRepository;
  }

  public static TransferInteractorFactory create(a_2<ApiRepository> api,
      a_2<DefaultPaymentPurposeRepository> storage,
      a_2<AccountState> businessLogic,
      a_2<TransactionStatusLoader> paymentService,
      a_2<EventSource> validationService,
      a_2<BankAccountsApi> bankAccountRepository) {
    return new TransferInteractorFactory(api, storage, businessLogic, paymentService, validationService, bankAccountRepository);
  }

  public static TransferInteractor provideTransferInteractor(ApiRepository api,
      DefaultPaymentPurposeRepository storage, AccountState workFlow,
      TransactionStatusLoader paymentService, EventSource validationService,
      BankAccountsApi bankAccountRepository) {
    // The AccountState, named workFlow here, fills the constructor's logic parameter. The
    // arguments follow the constructor's parameter order.
    return new TransferInteractor(api, storage, workFlow, paymentService, validationService, bankAccountRepository);
  }

  @Override
  public TransferInteractor get() {
    // All six dependencies are resolved afresh through get() on each call.
    return provideTransferInteractor(api.get(), storage.get(), businessLogic.get(), paymentService.get(), validationService.get(), bankAccountRepository.get());
  }
}
