/*
 * Dagger factory for TransferInteractor that keeps one provider per constructor dependency. get()
 * resolves all six on each call and hands them to provideTransferInteractor, which calls the
 * package-private constructor, so every get() yields a new interactor. There is no module instance
 * and no null check, since a constructor call cannot return null.
 */
package welrera.ru.commonapp.ui.transfer.transferFragment;

import javax.inject.Provider;
import bankaccounts.BankAccountsApi;
import bank.event.EventSource;
import welrera.ru.commonapp.logic.AccountState;
import app.network2.ApiRepository;
import app.provider.TransactionStatusLoader;
import app.di.network2.DefaultPaymentPurposeRepository;
import dagger.internal.Factory;

public final class TransferInteractorFactory implements Factory<TransferInteractor> {
  private final Provider<ApiRepository> api;

  private final Provider<DefaultPaymentPurposeRepository> storage;

  private final Provider<AccountState> businessLogic;

  private final Provider<TransactionStatusLoader> paymentService;

  private final Provider<EventSource> validationService;

  private final Provider<BankAccountsApi> bankAccountRepository;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public TransferInteractorFactory(Provider<ApiRepository> api,
      Provider<DefaultPaymentPurposeRepository> storage,
      Provider<AccountState> businessLogic,
      Provider<TransactionStatusLoader> paymentService,
      Provider<EventSource> validationService,
      Provider<BankAccountsApi> bankAccountRepository) {
    this.api = api;
    this.storage = storage;
    this.businessLogic = businessLogic;
    this.paymentService = paymentService;
    this.validationService = validationService;
    this.bankAccountRepository = bankAccountRepository;
  }

  public static TransferInteractorFactory create(Provider<ApiRepository> api,
      Provider<DefaultPaymentPurposeRepository> storage,
      Provider<AccountState> businessLogic,
      Provider<TransactionStatusLoader> paymentService,
      Provider<EventSource> validationService,
      Provider<BankAccountsApi> bankAccountRepository) {
    return new TransferInteractorFactory(api, storage, businessLogic, paymentService, validationService, bankAccountRepository);
  }

  /**
   * The argument order matches the constructor's (api, storage, logic, status loader, event
   * source, accounts). The EventSource is passed raw and wrapped inside the constructor.
   */
  public static TransferInteractor provideTransferInteractor(ApiRepository api,
      DefaultPaymentPurposeRepository storage, AccountState workFlow,
      TransactionStatusLoader paymentService, EventSource validationService,
      BankAccountsApi bankAccountRepository) {
    return new TransferInteractor(api, storage, workFlow, paymentService, validationService, bankAccountRepository);
  }

  @Override
  public TransferInteractor get() {
    // Providers are resolved left to right in constructor order, freshly on each call.
    return provideTransferInteractor(api.get(), storage.get(), businessLogic.get(), paymentService.get(), validationService.get(), bankAccountRepository.get());
  }
}
